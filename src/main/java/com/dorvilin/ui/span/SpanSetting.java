package com.dorvilin.ui.span;

/**
 * One styled piece of text for SpanTextUtils.
 */
public class SpanSetting {
    CharSequence charSequence;
    Integer color;
    float fontSize;
    boolean bold;

    public SpanSetting setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
        return this;
    }

    public SpanSetting setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * @param fontSize text size in dp; 0 keeps the TextView's size
     */
    public SpanSetting setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public SpanSetting setBold(boolean bold) {
        this.bold = bold;
        return this;
    }
}
