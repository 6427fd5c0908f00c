/*
 * Shows one child's timetable as a ViewPager2 of week pages, each a FragmentCourseItem given the
 * role id and that week's start date. The pager opens at the week matching the child's current
 * course date, which is kept in the activity-scoped CourseViewModel. Event-bus observers ignore
 * other roles, clear this role's courses and rebuild the pager.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.event.EventAddInnerCourseSuccess
import com.frame.common.event.EventDeleteOutCourse
import com.frame.common.event.EventEditTermSuccess
import com.frame.common.event.EventSkipCourseDate
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.fragment.FragmentViewPage2
import com.frame.timetable.databinding.FragmentChildCourseBinding
import com.frame.timetable.viewmodel.CourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 宝贝的课表
 */
class FragmentChildCourse : FragmentCommon() {

    private val viewModel: CourseViewModel by activityViewModels()
    private val viewBinding: FragmentChildCourseBinding by viewBindings()
    private var roleId = ""

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or key leaves roleId empty, which then matches only events whose roleId
        // is also empty.
        roleId = bundle?.getString("roleId") ?: ""
    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        loadData()
    }

    private fun loadData() {
        val weeks = findWeeks()
        val currentDate = viewModel.findChildCurrentCourseDate(roleId)

        /**
         * 找到当前课表时间的下标
         */
        val index = weeks.indexOfFirst {
            // Matches on formatted strings, so currentDate must use the same format as
            // TimeNode.format(), or no week matches.
            it.format() == currentDate
        }.let {
            // indexOfFirst gives -1 when nothing matches, and that falls back to the first week,
            // page 0.
            if (it < 0 || it >= weeks.size) 0
            else it
        }

        FragmentViewPage2.build(this).apply {
            weeks.forEach {
                addFragment(
                    FragmentCourseItem::class.java,
                    bundleOf(
                        "roleId" to roleId,
                        "date" to it.format()
                    )
                )
            }
            viewBinding.viewPage2.isUserInputEnabled = true
            into(viewBinding.viewPage2)
        }

        viewBinding.viewPage2.apply {
            // Keeps up to five pages on each side of the current one, so nearby weeks stay built
            // while swiping.
            offscreenPageLimit = 5
            currentItem = index
        }
    }

    /**
     * 找到所有的周 2020-01-01～2030-01-01 10年
     */
    private fun findWeeks(): MutableList<TimeNode> {
        val list = mutableListOf<TimeNode>()
        val begin = TimeNode.of(2020, 1, 1)
        val end = TimeNode.of(2030, 1, 1)
        var current = viewModel.findNearMonday(begin)
        // The loop stops before end, so the last page is the last week start strictly before
        // 2030-01-01, giving roughly 520 pages.
        while (current.time.isBefore(end.time)) {
            list.add(current)
            // Each step adds seven days to the previous start, so every page falls on the same
            // weekday as the first.
            current = current.time.plusWeeks(1L).toTimeNode()
        }
        return list
    }

    override fun initEvent() {
        super.initEvent()
        //跳转日期
        LiveEventBus.get(EventSkipCourseDate::class.java)
            .observe(this) {
                if (it.roleId == roleId) {
                    viewModel.updateChildCurrentCourseDate(
                        roleId, it.date?.toLocalDate()?.toTimeNode() ?: TimeNode.now()
                    )
                    // Runs before loadData so the rebuilt pages start without this role's
                    // previously held courses.
                    viewModel.clearUserCourse(roleId)
                    loadData()
                }
            }

        //删除了校外课程
        LiveEventBus.get(EventDeleteOutCourse::class.java)
            .observe(this) {
                if (it.roleId == roleId) {
                    viewModel.updateChildCurrentCourseDate(
                        roleId,
                        it.jumpDate.toLocalDate().toTimeNode()
                    )
                    viewModel.clearUserCourse(roleId)
                    loadData()
                }
            }

        //添加校内课表成功
        LiveEventBus.get(EventAddInnerCourseSuccess::class.java).observe(this) {
            if (it.roleId == roleId) {
                viewModel.updateChildCurrentCourseDate(
                    roleId,
                    it.date.toLocalDate().toTimeNode()
                )
                viewModel.clearUserCourse(roleId)
                loadData()
            }
        }

        //修改课程开始结束日期成功
        LiveEventBus.get(EventEditTermSuccess::class.java).observe(this) {
            // Only clears and reloads: the current course date is kept, so the pager reopens at
            // the same week.
            if (it.roleId == roleId) {
                viewModel.clearUserCourse(roleId)
                loadData()
            }
        }
    }
}
