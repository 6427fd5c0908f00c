/*
 * A ScrollView whose height is capped by the maxHeight attribute read at construction, so taller
 * content scrolls inside a view no taller than the cap.
 */
package com.frame.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.frame.common.R

class LimitScrollView : ScrollView {

    private var mMaxHeight = 0

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context?.run {
            val array = obtainStyledAttributes(attrs, R.styleable.LimitScrollView)
            // getLayoutDimension gives negative values for match_parent or wrap_content, which
            // onMeasure treats like the default 0: no cap.
            mMaxHeight = array.getLayoutDimension(R.styleable.LimitScrollView_maxHeight, 0)
            array.recycle()
        }

    }

    constructor(context: Context?) : this(context, null) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, android.R.attr.scrollViewStyle) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // With a 300 px cap the spec becomes AT_MOST 300 whatever the parent offers, so 500 px of
        // content is measured at 300.
        heightMeasureSpec = if (mMaxHeight > 0)
            View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST)
        else
            heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
