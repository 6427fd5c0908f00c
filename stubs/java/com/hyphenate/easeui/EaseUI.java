// Stands in for the Hyphenate UI kit's com.hyphenate.easeui.EaseUI: holds the app's chat hooks and avatar options.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.ui.interfaces.IMChatCallback;
import com.hyphenate.easeui.widget.EaseImageView;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseAvatarOptions avatarOptions = new EaseAvatarOptions(EaseImageView.SHAPE_ROUND);
    private volatile IMChatCallback imChatCallback;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setIMChatCallback(IMChatCallback callback) {
        imChatCallback = callback;
    }

    public IMChatCallback getImChatCallback() {
        return imChatCallback;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }
}
