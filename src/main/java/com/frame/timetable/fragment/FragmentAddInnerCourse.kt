/*
 * Sets up a blank in-school timetable for creation, reusing the parent fragment's table and save
 * flow. When the fragment first becomes visible, it fills in seven days of ten empty numbered
 * periods and then shows the table. After a save, it shows a confirm dialog naming the term's date
 * range, and confirming closes the page.
 */
package com.frame.timetable.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.ui.dialog.showSingleConfirmDialog
import com.frame.timetable.bean.OneDayCourse
import com.frame.timetable.bean.SchoolCourseNode

/**
 * 新建校内课程表
 */
@Route(path = "/timetable/fragment_add_innercourse")
class FragmentAddInnerCourse : FragmentInnerCourse() {

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // 7 天，每天 10 节空课
        repeat(7) {
            innerCourseData.tlist.add(OneDayCourse().also {
                // Period numbers are one-based strings, so v from 0 to 9 gives "1" to "10".
                repeat(10) { v ->
                    it.schoolCourseNodes.add(SchoolCourseNode(courseNum = (v + 1).toString()))
                }
            })
        }
        showTableView()
        showLoadSirSuccess()
    }

    override fun saveSuccess() {
        val begin =
            innerCourseData.termBeginDate.toLocalDate().toTimeNode().format("yyyy年MM月dd日")
        val end = innerCourseData.termEndDate.toLocalDate().toTimeNode().format("yyyy年MM月dd日")

        showSingleConfirmDialog(this,
            "【${innerCourseData.gradeName}${innerCourseData.termName}】校内课表创建成功。请翻到【${begin}到${end}】这个时间段查看或修改",
            outCancel = false,
            confirmText = "去查看"
        ) {
            finish()
        }
    }

    /**
     * Left empty: the blank days built in onFirstUserVisible are the table's only data.
     */
    override fun loadData() {}
}
