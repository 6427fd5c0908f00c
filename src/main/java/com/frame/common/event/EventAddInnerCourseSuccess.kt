/*
 * A LiveEventBus event carrying a role id and a date string.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventAddInnerCourseSuccess(val roleId: String,val date: String) :
    LiveEvent
