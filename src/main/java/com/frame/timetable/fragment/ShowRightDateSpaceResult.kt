package com.frame.timetable.fragment

import com.frame.common.bean.TimeNode

/** The right-anchored picker's range goes where the left one's does. */
class ShowRightDateSpaceResult(parent: ShowRightDateSpace) :
    (TimeNode, TimeNode) -> Unit by LeftDateSpaceSelected(ShowLeftDateSpace(parent.course))
