/*
 * Builds the afternoon-to-evening block of a timetable sheet. It has a fixed label on the left and
 * a flex box that gets, for each afternoon row, a row-number cell followed by one cell per day.
 * Rows are numbered after the morning rows by adding amLine, so callbacks get the overall row
 * index while pmCourse is read with the local index. Each day's cell depends on its course node:
 * an inner course, an outer course, or an empty cell. Taps go to innerClick or outerClick, and
 * long presses on cells with text go to deleteInnerClick.
 */
package com.frame.timetable.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.span.SpanTextUtils
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryGet
import com.frame.timetable.R
import com.frame.timetable.bean.CourseTableData
import com.frame.timetable.databinding.TimetableSheetCourseBinding
import com.frame.timetable.databinding.TimetableSheetInnerCourseBinding
import com.frame.timetable.databinding.TimetableSheetOuterCourseBinding
import com.google.android.flexbox.FlexboxLayout

/**
 * amLine is used only as the offset for row numbers and callback rows, and pmLine sets how many
 * rows are built. isEdit only swaps the background of inner and empty cells. Any callback left
 * null makes that gesture do nothing.
 */
class TimetableSheetPMCourseView(private val amLine: Int, private val pmLine: Int, private val courseData: CourseTableData, private val isEdit: Boolean, private val outerClick: ((String, Int) -> Unit)? = null,
                                 private val innerClick: ((day: Int, line: Int, text: String, tvCourseName: TextView) -> Unit)? = null,
                                 private val deleteInnerClick: ((day: Int, line: Int, text: String, tvCourseName: TextView) -> Unit)? = null) : ITableView {

    @SuppressLint("SetTextI18n")
    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        val binding = TimetableSheetCourseBinding.inflate(layout, group, false)
        // Pixel sizes are read once here and reused for every cell.
        val textSize14 = UIUtils.getDimensionPixelSize(R.dimen.px_14)
        val itemHeight = UIUtils.getDimensionPixelSize(R.dimen.px_56)
        val itemWidth = UIUtils.getDimensionPixelSize(R.dimen.px_44)
        val wTimeDesc = UIUtils.getDimensionPixelSize(R.dimen.px_30)
        val divider = UIUtils.getDimensionPixelSize(R.dimen.px_1)
        with(binding.root) {
            // Each row below the first also adds a divider margin. With pmLine 4, an item height
            // of 56 and a divider of 1, this gives 4 * 56 + 3 * 1 = 227.
            layoutParams = layoutParams.apply { height = pmLine * itemHeight + (pmLine - 1) * divider }
        }
        //---------------上左---------------
        binding.tvTimeDesc.text = "下\n午\n-\n晚\n上"
        //---------------上右---------------
        //添加所有课程信息
        val dayCount = courseData.courseList.size
        with(binding.courseBox) {
            for (line in 0 until pmLine) {
                val realLine = line + amLine
                //列头
                addView(TextView(context).apply {
                    text = "${realLine + 1}"
                    setTextColor(Color.parseColor("#3c3c3e"))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize14.toFloat())
                    gravity = Gravity.CENTER
                }, LinearLayout.LayoutParams(wTimeDesc, itemHeight).apply {
                    // Only rows after the first get the divider as a top margin, which matches the
                    // height computed for the root.
                    if (line > 0) setMargins(0, divider, 0, 0)
                })
                //遍历每一天的课程
                for (day in 0 until dayCount) {
                    // A missing day or row leaves lineNode null, which falls through to the
                    // empty-cell branch.
                    val dayCourse = courseData.courseList.tryGet(day)
                    val lineNode = dayCourse?.pmCourse?.tryGet(line)
                    // The inner check runs first, so a node that passes both checks is drawn as an
                    // inner course.
                    if (lineNode != null && lineNode.isInnerCourse()) {
                        val node = TimetableSheetInnerCourseBinding.inflate(layout, group, false)
                        node.root.setText(lineNode.inner?.subjectName)
                        if (isEdit) {
                            node.root.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
                        }
                        // The text is read from the view when tapped, not when built. If the
                        // caller changes the passed TextView, later taps and long presses see the
                        // new text.
                        node.root.clickWithTrigger {
                            innerClick?.invoke(day, realLine, node.root.text.toString(), it)
                        }
                        node.root.setOnLongClickListener {
                            // An empty cell ignores the long press but still returns true, so the
                            // event is consumed either way.
                            if (node.root.text.toString().isNotEmpty()) {
                                deleteInnerClick?.invoke(day, realLine, node.root.text.toString(), node.root)
                            }
                            true
                        }
                        addView(node.root, FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
                            if (line > 0) setMargins(0, divider, 0, 0)
                        })
                    } else if (lineNode != null && lineNode.isOuterCourse()) {
                        val node = TimetableSheetOuterCourseBinding.inflate(layout, group, false)
                        val outerNode = lineNode.outer
                        // Outer cells show styled span text instead of a plain subject name, and
                        // they never get the edit background.
                        SpanTextUtils.setText(node.root, outerNode?.spanList())
                        node.root.clickWithTrigger {
                            // A missing courseId is sent as an empty string. This callback gets
                            // the day but not the row.
                            outerClick?.invoke(lineNode.outer?.courseId ?: "", day)
                        }
                        node.root.setOnLongClickListener {
                            if (node.root.text.toString().isNotEmpty()) {
                                // Long presses on outer cells also go to deleteInnerClick, with
                                // the same day, overall row and current text as inner cells.
                                deleteInnerClick?.invoke(day, realLine, node.root.text.toString(), node.root)
                            }
                            true
                        }
                        addView(node.root, FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
                            if (line > 0) setMargins(0, divider, 0, 0)
                        })
                    } else {
                        // An empty slot uses the inner-course layout with blank text, so tapping
                        // it still reports the day and row to innerClick.
                        val node = TimetableSheetInnerCourseBinding.inflate(layout, group, false)
                        node.root.text = ""
                        if (isEdit) {
                            node.root.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
                        }
                        node.root.clickWithTrigger {
                            innerClick?.invoke(day, realLine, node.root.text.toString(), it)
                        }
                        node.root.setOnLongClickListener {
                            if (node.root.text.toString().isNotEmpty()) {
                                deleteInnerClick?.invoke(day, realLine, node.root.text.toString(), node.root)
                            }
                            true
                        }
                        addView(node.root, FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
                            if (line > 0) setMargins(0, divider, 0, 0)
                        })
                    }
                }
            }
        }
        // The root is returned unattached, and the caller adds it to the parent.
        return binding.root
    }

}
