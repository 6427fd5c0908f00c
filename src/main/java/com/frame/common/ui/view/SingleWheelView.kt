/*
 * A non-cyclic wheel picker for a list of strings. Both constructors apply the same text size and
 * center colour, setData installs the list and start index, and currentValue reads the selection
 * back.
 */
package com.frame.common.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView

class SingleWheelView : WheelView {

    constructor(context: Context?) : super(context) {
        setCyclic(false)
        setTextSize(17.0f)
        setTextColorCenter(Color.parseColor("#111111"))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setCyclic(false)
        setTextSize(17.0f)
        setTextColorCenter(Color.parseColor("#111111"))
    }

    fun setData(list: List<String>, current: Int = 0) {
        // Negative start indexes fall back to the first item.
        currentItem = if (current <= 0) 0 else current
        adapter = StringAdapter(list)
        requestLayout()
    }

    val currentValue: String get() {
        // Gives an empty string when the adapter returns null for the current index.
        return adapter.getItem(currentItem)?.toString() ?: ""
    }

    private class StringAdapter(val items: List<String>) : WheelAdapter<String> {
        override fun indexOf(o: String?): Int {
            return items.indexOf(o)
        }

        override fun getItemsCount(): Int {
            return items.size
        }

        override fun getItem(index: Int): String {
            return items[index]
        }
    }
}
