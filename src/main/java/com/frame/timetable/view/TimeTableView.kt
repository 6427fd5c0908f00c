/*
 * Builds a timetable grid from a CourseTablesBean in either a read-only or an editable form. It
 * renders the grid into two FlexboxLayouts, one for the grid body and one for a separate header
 * box. showTable and editTable each convert the bean into CourseTableData, rebuild the shared
 * tableViews and titleViews lists of cells in on-screen order, then let doShowTable inflate every
 * cell into its box. The click callback fields are read only while those lists are being built, so
 * they must be assigned before showTable or editTable is called.
 */
package com.frame.timetable.view

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.frame.timetable.bean.CourseTableData
import com.frame.timetable.bean.CourseTablesBean
import com.frame.timetable.bean.DayCourseData
import com.frame.timetable.bean.parseEditCourseTableData
import com.frame.timetable.bean.parseShowCourseTableData
import com.google.android.flexbox.FlexboxLayout

class TimeTableView(fragment: Fragment, private val box: FlexboxLayout, private val title: FlexboxLayout) {

    /**
     * Cell lists for the grid body and the header box. Both are cleared and refilled on every
     * showTable or editTable call, and their order is the order in which cells are added to the
     * layouts.
     */
    private val tableViews: MutableList<ITableView> = mutableListOf()
    private val titleViews: MutableList<ITableView> = mutableListOf()

    /**
     * requireActivity throws if the fragment is not attached, so this class must be created while
     * the fragment has an activity.
     */
    private val layoutInflater = fragment.requireActivity().layoutInflater

    /**
     * Read-only course tap handler, passed to the morning and afternoon course views only by
     * parseShowTableView.
     */
    var outerCourseClick: ((course: String, position: Int) -> Unit)? = null
    /**
     * Edit-mode course tap and delete handlers, passed to both course views only by
     * parseEditTableView.
     */
    var innerCourseClick: ((weekPosition: Int, coursePosition: Int, course: String, textView: TextView) -> Unit)? = null
    var delInnerCourseClick: ((weekPosition: Int, coursePosition: Int, course: String, textView: TextView, ) -> Unit)? = null

    /**
     * Add and delete handlers for each school-time row in edit mode; each pair goes to that row's
     * TimetableSheetEditSchoolTimeView cells together with their day index.
     */
    var amEnterSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null
    var delAmEnterSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null

    var pmLevelSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null
    var delPmLeaveSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null

    var busEnterSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null
    var delBusEnterSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null

    var busLevelSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null
    var delBusLeaveSchoolClick: ((Position: TimetableSheetEditSchoolTimeView) -> Unit)? = null

    /**
     * Remark handlers used only in edit mode; each remark cell also receives its day index.
     */
    var remarkClick: ((position: TimetableSheetCourseEditRemarkView) -> Unit)? = null
    var delRemarkClick: ((position: Int, popupRootView: TimetableSheetCourseEditRemarkView) -> Unit)? = null

    /**
     * Rebuilds both cell lists in read-only form and renders them; calling it again replaces the
     * previous grid because doShowTable clears each box first.
     */
    fun showTable(courseTablesBean: CourseTablesBean) {
        parseShowTableView(parseShowCourseTableData(courseTablesBean))

        doShowTable(box, tableViews)
        doShowTable(title, titleViews)
    }

    /**
     * Clears the box, then inflates each cell through its create method with this box as the
     * parent and appends the result, so list order becomes on-screen order.
     */
    private fun doShowTable(box: FlexboxLayout, list: List<ITableView>) {
        box.removeAllViews()
        list.forEach {
            val view = it.create(layoutInflater, box)
            box.addView(view)
        }
    }

    /**
     * Lays out the read-only grid in this order: header cells, enter and leave school times,
     * morning and afternoon courses between separator lines, bus times, then remarks. Each row is
     * a label cell followed by one cell per day in courseList.
     */
    private fun parseShowTableView(courseData: CourseTableData) {
        // Morning and afternoon row counts start at SHOW_MAX_AM_LINE and SHOW_MAX_PM_LINE and grow
        // to the largest day's course count. For example, if the days hold 2, 5 and 3 morning
        // courses, maxAmLine becomes 5; if no day holds more than 3, it stays 4.
        var maxAmLine = SHOW_MAX_AM_LINE
        var maxPmLine = SHOW_MAX_PM_LINE
        courseData.courseList.forEach { weekCourseData ->
            if (maxAmLine < weekCourseData.amCourse.size) {
                maxAmLine = weekCourseData.amCourse.size
            }
            if (maxPmLine < weekCourseData.pmCourse.size) {
                maxPmLine = weekCourseData.pmCourse.size
            }
        }

        // Both lists are fields reused across calls, so without clearing them a second call would
        // append a duplicate grid.
        tableViews.clear()
        titleViews.clear()
        // 空数据
        tableViews.add(TimetableSheetTitleEmptyView())
        // The header box gets the same leading empty cell as the body, so its day columns line up
        // with the body's.
        titleViews.add(TimetableSheetTitleEmptyView())
        // 星期
        courseData.courseList.forEach { weekCourseData ->
            tableViews.add(TimetableSheetTitleDateView())
            // Only the header box cells carry the day's date node; the body gets date cells built
            // without arguments in the same positions.
            titleViews.add(TimetableSheetTitleDateView(weekCourseData.currentDateTimeNode()))
        }
        // 进校时间
        tableViews.add(TimetableSheetSchoolTimeDesc("进校\n时间"))
        // A null time pair still yields a cell, built with two nulls, so every row keeps exactly
        // one cell per day.
        courseData.courseList.forEach { weekCourseData ->
            weekCourseData.amEnterSchoolTime.let { pair ->
                tableViews.add(TimetableSheetSchoolTimeView(pair?.first, pair?.second))
            }
        }
        // 放学时间
        tableViews.add(TimetableSheetSchoolTimeDesc("放学\n时间"))

        // Same per-day pattern as the enter-school row, using pmLevelSchoolTime.
        courseData.courseList.forEach { weekCourseData ->
            weekCourseData.pmLevelSchoolTime.let { pair ->
                tableViews.add(TimetableSheetSchoolTimeView(pair?.first, pair?.second))
            }
        }
        // 分割线
        tableViews.add(TimetableSheetLineView())
        // 上午课程
        tableViews.add(TimetableSheetAMCourseView(maxAmLine, courseData, false, outerClick = outerCourseClick))
        tableViews.add(TimetableSheetLineView())
        // 下午课程
        tableViews.add(TimetableSheetPMCourseView(maxAmLine, maxPmLine, courseData, false, outerClick = outerCourseClick))
        // 分割线
        tableViews.add(TimetableSheetLineView())
        // 校车去时
        tableViews.add(TimetableSheetSchoolTimeDesc("校车\n去时"))
        // Bus rows follow the same pattern: one cell per day, with null pairs passed through.
        courseData.courseList.forEach { weekCourseData ->
            weekCourseData.busEnterSchoolTime.let { pair ->
                tableViews.add(TimetableSheetSchoolTimeView(pair?.first, pair?.second))
            }
        }
        // 校车回时
        tableViews.add(TimetableSheetSchoolTimeDesc("校车\n回时"))
        courseData.courseList.forEach { weekCourseData ->
            weekCourseData.busLevelSchoolTime.let { pair ->
                tableViews.add(TimetableSheetSchoolTimeView(pair?.first, pair?.second))
            }
        }
        // 备注
        tableViews.add(TimetableSheetCourseRemarkEmptyView())
        // One remark cell per day follows the empty leading cell, keeping the remark row aligned
        // with the day columns.
        courseData.courseList.forEach { weekCourseData ->
            tableViews.add(TimetableSheetCourseRemarkView(weekCourseData.remark))
        }
    }

    /**
     * Edit-mode counterpart of showTable: it parses the bean with parseEditCourseTableData and
     * wires the edit callbacks into the cells.
     */
    fun editTable(courseTablesBean: CourseTablesBean) {
        parseEditTableView(parseEditCourseTableData(courseTablesBean))

        doShowTable(box, tableViews)
        doShowTable(title, titleViews)
    }

    /**
     * Builds the same row sequence as parseShowTableView, but with editable cells, and ties every
     * add or delete callback to the day index of its column.
     */
    private fun parseEditTableView(courseData: CourseTableData) {
        // Edit mode starts from EDIT_MAX_AM_LINE and EDIT_MAX_PM_LINE and grows them to the
        // largest day's count in the same way.
        var maxEditAmLine = EDIT_MAX_AM_LINE
        var maxEditPmLine = EDIT_MAX_PM_LINE
        courseData.courseList.forEach { weekCourseData ->
            if (maxEditAmLine < weekCourseData.amCourse.size) {
                maxEditAmLine = weekCourseData.amCourse.size
            }
            if (maxEditPmLine < weekCourseData.pmCourse.size) {
                maxEditPmLine = weekCourseData.pmCourse.size
            }
        }

        tableViews.clear()
        titleViews.clear()
        // 空数据
        tableViews.add(TimetableSheetTitleEmptyView())
        // Edit headers are seven fixed weekday labels, not derived from courseList, so the header
        // box always shows seven day columns whatever the size of the parsed list.
        titleViews.add(TimetableSheetTitleEmptyView())
        // 星期
        listOf("一", "二", "三", "四", "五", "六", "日").forEach { week ->
            tableViews.add(TimetableSheetTitleEditDateView())
            titleViews.add(TimetableSheetTitleEditDateView(week))
        }
        // 进校时间
        tableViews.add(TimetableSheetSchoolTimeDesc("进校\n时间"))
        // The loop index is the day column handed back to the add and delete callbacks through
        // dayIndex.
        courseData.courseList.forEachIndexed { index, weekCourseData ->
            weekCourseData.amEnterSchoolTime.let { pair ->
                tableViews.add(
                    TimetableSheetEditSchoolTimeView(pair?.first, pair?.second,
                    dayIndex = index,
                    click = amEnterSchoolClick,
                    delClick = delAmEnterSchoolClick))
            }
        }
        // 放学时间
        tableViews.add(TimetableSheetSchoolTimeDesc("放学\n时间"))

        // Leave-school cells receive pmLevelSchoolClick and delPmLeaveSchoolClick together with
        // their column index.
        courseData.courseList.forEachIndexed { index, weekCourseData ->
            weekCourseData.pmLevelSchoolTime.let { pair ->
                tableViews.add(
                    TimetableSheetEditSchoolTimeView(pair?.first, pair?.second, dayIndex = index, click = pmLevelSchoolClick, delClick = delPmLeaveSchoolClick)
                )
            }
        }
        // 分割线
        tableViews.add(TimetableSheetLineView())
        // 上午课程
        tableViews.add(TimetableSheetAMCourseView(maxEditAmLine, courseData, true, innerClick = innerCourseClick, deleteInnerClick = delInnerCourseClick))
        tableViews.add(TimetableSheetLineView())
        // 下午课程
        tableViews.add(TimetableSheetPMCourseView(maxEditAmLine, maxEditPmLine, courseData, true, innerClick = innerCourseClick, deleteInnerClick = delInnerCourseClick))
        // 分割线
        tableViews.add(TimetableSheetLineView())
        // 校车去时
        tableViews.add(TimetableSheetSchoolTimeDesc("校车\n去时"))
        // Bus rows wire their own add and delete callbacks for each day index.
        courseData.courseList.forEachIndexed { index, weekCourseData ->
            weekCourseData.busEnterSchoolTime.let { pair ->
                tableViews.add(
                    TimetableSheetEditSchoolTimeView(pair?.first, pair?.second, dayIndex = index, click = busEnterSchoolClick, delClick = delBusEnterSchoolClick)
                )
            }
        }
        // 校车回时
        tableViews.add(TimetableSheetSchoolTimeDesc("校车\n回时"))
        courseData.courseList.forEachIndexed { index, weekCourseData ->
            weekCourseData.busLevelSchoolTime.let { pair ->
                tableViews.add(
                    TimetableSheetEditSchoolTimeView(pair?.first, pair?.second, dayIndex = index, click = busLevelSchoolClick, delClick = delBusLeaveSchoolClick)
                )
            }
        }
        // 备注
        tableViews.add(TimetableSheetCourseRemarkEmptyView())
        // The loop index is passed to each remark cell along with the remark callbacks,
        // identifying its day column.
        courseData.courseList.forEachIndexed { index, weekCourseData ->
            tableViews.add(TimetableSheetCourseEditRemarkView(weekCourseData.remark, index, click = remarkClick, delRemarkClick = delRemarkClick))
        }
    }

}
