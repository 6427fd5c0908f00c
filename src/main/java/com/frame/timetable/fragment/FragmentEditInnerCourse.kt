/*
 * Loads a school's course tables through TableApi for the timetable in innerCourseData and fits
 * them into a fixed grid of seven days by ten periods before showing the table view. Loading,
 * error and success states wrap the request. After a save, a dialog names the term's date range
 * and closes the screen once confirmed.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.NumberUtils
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.showSingleConfirmDialog
import com.frame.timetable.TableApi
import com.frame.timetable.bean.OneDayCourse
import com.frame.timetable.bean.SchoolCourseNode

@Route(path = "/timetable/fragment_edit_innercourse")
class FragmentEditInnerCourse : FragmentInnerCourse() {

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Data is fetched only when the page first becomes visible to the user.
        loadData()
    }

    override fun loadData() {
        lifecycleScope.tryLaunch {
            showLoadSirLoading()
            // A null school id is sent as an empty string.
            TableApi.getSchoolCourseTables(innerCourseData.timetableSchoolId ?: "")
                .tryAwait {
                    showLoadSirError()
                }?.apply {
                    setInnerCourse(this)
                    showTableView()
                    showLoadSirSuccess()
                }

        }
    }

    /**
     * 填充校内课表数据
     */
    private fun setInnerCourse(inner_course: List<OneDayCourse>) {
        innerCourseData.tlist.clear()

        // The grid is rebuilt from scratch, so periods missing from the response keep their
        // placeholder nodes numbered "1" to "10".
        for (i in 0..6) {//一周七天，每天十节
            innerCourseData.tlist.add(
                OneDayCourse().apply {
                    for (sort in 1..10) {
                        schoolCourseNodes.add(SchoolCourseNode(courseNum = sort.toString()))
                    }
                }
            )
        }
        inner_course.forEachIndexed { index, innerCourse ->
            //处理顺序
            innerCourse.sortInnerCourse()
            //对应的那一天
            val indexDayCourse = innerCourseData.tlist.tryGet(index)
            indexDayCourse?.apply {
                //按节次填充课程
                innerCourse.schoolCourseNodes.forEach {
                    // For example, courseNum "3" replaces slot index 2, while unparseable text
                    // becomes 0 and, like 11 or more, falls outside 1..10 and is dropped.
                    val sortNum = it.courseNum?.let { num -> NumberUtils.toInt(num.toString(), 0) } ?: 0
                    if (sortNum in 1..schoolCourseNodes.size) schoolCourseNodes[sortNum - 1] = it
                }
                //添加备注
                memo = innerCourse.memo
                timeNodes = innerCourse.timeNodes
            }
        }
    }

    override fun saveSuccess() {
        val beginDate = innerCourseData.termBeginDate.toLocalDate().toTimeNode().format("yyyy年MM月dd日")
        val endDate = innerCourseData.termEndDate.toLocalDate().toTimeNode().format("yyyy年MM月dd日")
        showSingleConfirmDialog(this, "【${innerCourseData.gradeName}${innerCourseData.termName}】校内课表更新成功。请翻到【${beginDate}到${endDate}】这个时间段查看或修改", false, "去查看") {
            finish()
        }
    }
}
