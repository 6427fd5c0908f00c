package com.frame.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout used as a card. */
public class CardLinearLayout extends LinearLayout {

    public CardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
