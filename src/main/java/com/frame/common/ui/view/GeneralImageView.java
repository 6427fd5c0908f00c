/*
 * Image view whose drawable is a state selector built from up to four images: default, pressed,
 * selected and disabled. They come from the GeneralImageView XML attributes in the constructor or
 * from the setters, and refresh() turns whichever are non-null into a new selector through
 * SelectorFactory and sets it as the image. Setter changes therefore show only after refresh().
 */
package com.frame.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvilin.ui.factory.SelectorFactory;
import com.frame.common.R;

public class GeneralImageView extends AppCompatImageView {
    private Drawable defImg, pressedImg, selectedImg, disableImg;

    public GeneralImageView(Context context) {
        this(context, null);
    }

    public GeneralImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The TypedArray is recycled right after reading, and refresh() runs once, so XML-only use
     * needs no further call.
     */
    public GeneralImageView(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GeneralImageView);
        defImg = ta.getDrawable(R.styleable.GeneralImageView_defImg);
        pressedImg = ta.getDrawable(R.styleable.GeneralImageView_pressedImg);
        selectedImg = ta.getDrawable(R.styleable.GeneralImageView_selectedImg);
        disableImg = ta.getDrawable(R.styleable.GeneralImageView_disableImg);
        ta.recycle();
        refresh();
    }


    /**
     * Builds a new selector on each call; null drawables are left out, so only states with an
     * image get one.
     */
    public void refresh() {
        SelectorFactory.GeneralSelector generalSelector = SelectorFactory.newGeneralSelector();
        if (selectedImg != null)
            generalSelector.setSelectedDrawable(selectedImg);
        if (defImg != null)
            generalSelector.setDefaultDrawable(defImg);
        if (pressedImg != null)
            generalSelector.setPressedDrawable(pressedImg);
        if (disableImg != null)
            generalSelector.setDisabledDrawable(disableImg);
        setImageDrawable(generalSelector.create());
    }


    /**
     * Setters only store the drawable loaded from the resource id and return this for chaining;
     * the image changes at the next refresh(), as BottomNavigationConvert does after chaining
     * them.
     */
    public GeneralImageView setDefImg(int defImg) {
        this.defImg = getContext().getResources().getDrawable(defImg);
        return this;
    }

    public GeneralImageView setPressedImg(int pressedImg) {
        this.pressedImg = getContext().getResources().getDrawable(pressedImg);
        return this;
    }

    public GeneralImageView setSelectedImg(int selectedImg) {
        this.selectedImg = getContext().getResources().getDrawable(selectedImg);
        return this;
    }

    public GeneralImageView setDisableImg(int disableImg) {
        this.disableImg = getContext().getResources().getDrawable(disableImg);
        return this;
    }
}
