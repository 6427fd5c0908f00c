/*
 * Stores the picked start and end TimeNodes in the view model. It shows both in the two date text
 * views with the "yyyy年MM月dd日" pattern, without comparing them.
 */
package com.frame.timetable.fragment

import com.frame.common.bean.TimeNode

class FragmentEditOutCourseDateSelected(private val fragment: FragmentEditOutCourse) :
    (TimeNode, TimeNode) -> Unit {
    override fun invoke(startNode: TimeNode, endNode: TimeNode) {
        fragment.viewModel.courseBeginDate = startNode
        fragment.viewModel.courseEndDate = endNode
        fragment.viewBinding.tvStartDate.text = startNode.format("yyyy年MM月dd日")
        fragment.viewBinding.tvEndDate.text = endNode.format("yyyy年MM月dd日")
    }
}
