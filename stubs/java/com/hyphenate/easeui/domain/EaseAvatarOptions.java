// Stands in for the Hyphenate UI kit's EaseAvatarOptions.
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private final int avatarShape;

    public EaseAvatarOptions(int avatarShape) {
        this.avatarShape = avatarShape;
    }

    public int getAvatarShape() {
        return avatarShape;
    }
}
