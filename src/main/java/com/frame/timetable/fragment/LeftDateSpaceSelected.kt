package com.frame.timetable.fragment

import com.frame.common.bean.TimeNode

class LeftDateSpaceSelected(private val parent: ShowLeftDateSpace) :
    (TimeNode, TimeNode) -> Unit {
    /**
     * Writes into the same fields as the right-anchored picker. Labels show the date and weekday.
     */
    override fun invoke(startNode: TimeNode, endNode: TimeNode) {
        parent.course.viewModel.courseBeginDate = startNode
        parent.course.viewModel.courseEndDate = endNode

        parent.course.viewBinding.tvStartDate.text =
            "${startNode.format("yyyy年MM月dd日")} ${startNode.dayOfWeekToChineseValue()}"
        parent.course.viewBinding.tvEndDate.text =
            "${endNode.format("yyyy年MM月dd日")} ${endNode.dayOfWeekToChineseValue()}"
    }
}
