// Stand-in for XPopup's entry point: XPopup.Builder(context).atView(v).popupPosition(p)
// .asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private View atView;
        private PopupPosition position;

        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.attach(atView, position);
            return popup;
        }
    }
}
