/*
 * A RelativeLayout subclass with only the XML-inflation constructor, adding no behavior of its
 * own.
 */
package com.frame.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout used as a card. */
public class CardRelativeLayout extends RelativeLayout {

    public CardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
