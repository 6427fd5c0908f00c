// Stand-in for DslTabLayout: a horizontally scrolling strip of child views, one of them selected;
// a tap or setCurrentItem selects a tab and reports it through the config's onSelectIndexChange.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Draws no indicator under the selected tab, unlike DslTabLayout; here a selection shows only
 * through each child's isSelected.
 */
class DslTabLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class LayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height)

    private val config = DslTabLayoutConfig()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minTabWidth = (32 * resources.displayMetrics.density).toInt()
    private var contentWidth = 0
    private var lastX = 0f
    private var dragging = false

    var currentItemIndex = -1
        private set

    fun configTabLayoutConfig(block: DslTabLayoutConfig.() -> Unit) {
        config.block()
    }

    /**
     * Always notifies onSelectIndexChange and reports fromUser as false, whereas DslTabLayout's
     * setCurrentItem also takes notify and fromUser arguments.
     */
    fun setCurrentItem(index: Int) = select(index, false)

    private fun select(index: Int, fromUser: Boolean) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        val child = getChildAt(index)
        scrollTo(clampScroll(child.left + child.width / 2 - width / 2), 0)
        config.onSelectIndexChange?.invoke(from, listOf(index), from == index, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { select(indexOfChild(it), true) }
    }

    private fun clampScroll(x: Int) = x.coerceIn(0, maxOf(0, contentWidth - width))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var total = paddingLeft + paddingRight
        var height = 0
        // each tab at least minTabWidth wide and, with a set height, as tall as the strip
        val exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightMeasureSpec, 0)
            child.measure(MeasureSpec.makeMeasureSpec(maxOf(child.measuredWidth, minTabWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(if (exact) MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom else child.measuredHeight, MeasureSpec.EXACTLY))
            val lp = child.layoutParams as MarginLayoutParams
            total += child.measuredWidth + lp.leftMargin + lp.rightMargin
            height = maxOf(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(resolveSize(total, widthMeasureSpec), resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val y = (bottom - top - child.measuredHeight) / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
        contentWidth = x + paddingRight
        scrollTo(clampScroll(scrollX), 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - lastX) > touchSlop) { dragging = true; lastX = ev.x }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo(clampScroll(scrollX + (lastX - event.x).toInt()), 0)
                lastX = event.x
            }
        }
        return true
    }
}
