/*
 * Builds the morning block of a timetable sheet as one inflated view whose height fits amLine
 * periods and their dividers. Views go into courseBox one period at a time: first a numbered label
 * for the period, then one cell for each day in courseList. Each cell's type comes from that day's
 * amCourse entry at the same index: an inner course, an outer course, or a blank. Cell callbacks
 * report the day index (bean) and period index (line) so the caller can find the slot again.
 */
package com.frame.timetable.view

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
 * 表格-上午课表
 */
class TimetableSheetAMCourseView(
    private val amLine: Int,
    private val courseData: CourseTableData,
    private val isEdit: Boolean,
    val outerClick: ((String, Int) -> Unit)? = null,
    val innerClick: ((Int, Int, String, TextView) -> Unit)? = null,
    val deleteInnerClick: ((Int, Int, String, TextView) -> Unit)? = null
) : ITableView {

    /**
     * Builds a new view tree on every call from the constructor values alone; no state is kept
     * between calls.
     */
    override fun create(layout: LayoutInflater, group: ViewGroup): View {
        // Passing group with attach false lets the root get layout params from the parent, which
        // is why binding.root.layoutParams can be changed just below without creating a new one.
        val binding = TimetableSheetCourseBinding.inflate(layout, group, false)

        //行高
        val lineHeight = UIUtils.getDimensionPixelSize(R.dimen.px_56)
        //列宽
        val columnWidth = UIUtils.getDimensionPixelSize(R.dimen.px_44)
        //左侧列宽
        val tipWidth = UIUtils.getDimensionPixelSize(R.dimen.px_30)
        //行分割线
        val lineDividerSpace = UIUtils.getDimensionPixelSize(R.dimen.px_1)

        //设置高度
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // Worked example: with amLine 4, lineHeight 56 and divider 1 this gives 4 * 56 + 3 * 1 =
            // 227 px.
            this.height = lineHeight * amLine + lineDividerSpace * (amLine - 1)
        }

        //时间提示
        binding.tvTimeDesc.text = "上\n午\n-\n中\n午"

        //课程表格
        binding.courseBox.apply {
            //有几天
            val beanSize = this@TimetableSheetAMCourseView.courseData.courseList.size
            //有几节
            for (line in 0 until this@TimetableSheetAMCourseView.amLine) {
                //每节都要添加一个左侧时间提示
                addView(
                    TextView(context).apply {
                        text = (line + 1).toString()
                        setTextColor(Color.parseColor("#3c3c3e"))
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            UIUtils.getDimensionPixelSize(R.dimen.px_14).toFloat()
                        )
                        // Centres the number within the tipWidth by lineHeight box given below.
                        gravity = Gravity.CENTER
                    }, LinearLayout.LayoutParams(tipWidth, lineHeight).apply {
                        //不是第一行就有间距
                        if (line > 0) setMargins(0, lineDividerSpace, 0, 0)
                    })
                //最后才是真正的课程
                for (bean in 0 until beanSize) {
                    // A null node from either lookup goes to the blank-cell branch, so a day with
                    // fewer morning entries than amLine still gets a cell and the columns stay
                    // aligned.
                    val node = this@TimetableSheetAMCourseView
                        .courseData.courseList.tryGet(bean)
                        ?.amCourse?.tryGet(line)//取出当前这节的
                    // The order of the branches matters: a node that passes both isInnerCourse and
                    // isOuterCourse is drawn as an inner course.
                    when {
                        //校内课程
                        node != null && node.isInnerCourse() -> {
                            val innerBinding = TimetableSheetInnerCourseBinding
                                .inflate(layout, group, false)
                            // The root is used as a TextView: it holds the subject text and is
                            // passed to the callbacks.
                            val view = innerBinding.root
                            // A null subjectName leaves the text empty, and then a long press on
                            // this cell reports nothing.
                            view.text = node.inner?.subjectName

                            // The edit background is set only in edit mode; otherwise the layout's
                            // own background stays.
                            if (isEdit) {
                                //设置背景
                                view.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
                            }

                            // The text is read when the click happens, not when the cell is built,
                            // so any change made through the passed TextView is seen by later
                            // clicks.
                            view.clickWithTrigger {
                                this@TimetableSheetAMCourseView.innerClick?.invoke(
                                    bean, line, view.text.toString(), it
                                )
                            }

                            // Returning true consumes the long press, and a delete is reported
                            // only while the cell shows text.
                            view.setOnLongClickListener {
                                if (view.text.toString().isNotEmpty()) {
                                    this@TimetableSheetAMCourseView.deleteInnerClick?.invoke(
                                        bean, line,
                                        view.text.toString(), view
                                    )
                                }

                                return@setOnLongClickListener true
                            }

                            // Cells use the same top margin as the period label, so each row of
                            // cells lines up with its label.
                            addView(
                                view, FlexboxLayout.LayoutParams(columnWidth, lineHeight).apply {
                                    //不是第一行就有间距
                                    if (line > 0) setMargins(0, lineDividerSpace, 0, 0)
                                }
                            )
                        }

                        //外部课程
                        node != null && node.isOuterCourse() -> {
                            val outerBinding = TimetableSheetOuterCourseBinding
                                .inflate(layout, group, false)
                            val view = outerBinding.root
                            // Outer course content is shown as styled spans, not as plain text.
                            SpanTextUtils.setText(view, node.outer?.spanList())
                            view.clickWithTrigger {
                                // Only the course id and day index are reported; a null courseId
                                // is sent as an empty string.
                                this@TimetableSheetAMCourseView.outerClick?.invoke(
                                    node.outer?.courseId ?: "", bean
                                )
                            }

                            addView(
                                view, FlexboxLayout.LayoutParams(columnWidth, lineHeight).apply {
                                    //不是第一行就有间距
                                    if (line > 0) setMargins(0, lineDividerSpace, 0, 0)
                                }
                            )
                        }

                        //其它：空白课程
                        else -> {
                            // A blank slot reuses the inner-course layout, so in edit mode it
                            // looks and responds like an inner cell with no subject.
                            val emptyBinding = TimetableSheetInnerCourseBinding
                                .inflate(layout, group, false)
                            val view = emptyBinding.root
                            // Starting empty keeps the long-press delete inactive until other code
                            // sets text on this cell.
                            view.text = ""

                            if (isEdit) {
                                //设置背景
                                view.setBackgroundResource(R.drawable.timetable_table_edit_cell_bg)
                            }

                            view.clickWithTrigger {
                                // Clicking a blank cell sends an empty string, which lets the
                                // caller tell a blank slot from a filled one.
                                this@TimetableSheetAMCourseView.innerClick?.invoke(
                                    bean, line, view.text.toString(), it
                                )
                            }

                            view.setOnLongClickListener {
                                if (view.text.toString().isNotEmpty()) {
                                    this@TimetableSheetAMCourseView.deleteInnerClick?.invoke(
                                        bean, line,
                                        view.text.toString(), view
                                    )
                                }

                                return@setOnLongClickListener true
                            }

                            addView(
                                view, FlexboxLayout.LayoutParams(columnWidth, lineHeight).apply {
                                    //不是第一行就有间距
                                    if (line > 0) setMargins(0, lineDividerSpace, 0, 0)
                                }
                            )
                        }
                    }
                }
            }
        }

        // The root is returned unattached, so the caller has to add it to a parent.
        return binding.root
    }

}
