package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 外勤课
 */
class EventEditOutCourse(
    val date: String? = null
) : LiveEvent {
}
