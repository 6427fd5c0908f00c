/*
 * A plain FrameLayout subclass with the three standard view constructors, so it can be created in
 * code or inflated from XML.
 */
package com.frame.timetable.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TableView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
}
