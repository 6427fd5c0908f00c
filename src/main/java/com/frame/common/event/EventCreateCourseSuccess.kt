/*
 * A LiveEventBus event carrying a role id and a timetable id.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventCreateCourseSuccess(val roleId: String, val timeTableId: String) :
    LiveEvent
