/*
 * Round button whose text color follows its enabled state: #ffffff when enabled, #999999 when
 * disabled.
 */
package com.frame.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.dorvilin.ui.textview.RoundButton;

public class XRoundButton extends RoundButton {
    private int textColor = Color.parseColor("#ffffff");
    private int disTextColor = Color.parseColor("#999999");

    public XRoundButton(Context context) {
        super(context);
        // Reapplies a disabled state set during construction, so the disabled text color is used
        // from the start; an enabled button keeps the color RoundButton gave it.
        if (!isEnabled())
            setEnabled(false);
    }

    public XRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isEnabled())
            setEnabled(false);
    }

    public XRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isEnabled())
            setEnabled(false);
    }


    /**
     * The text color is set after super.setEnabled, so each enable change, from code or the
     * constructors, switches the color too.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setRbTextColor(textColor);
        } else {
            setRbTextColor(disTextColor);
        }
    }
}
