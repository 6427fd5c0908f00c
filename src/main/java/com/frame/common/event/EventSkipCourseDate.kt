/*
 * A LiveEventBus event with a role id and an optional date, null by default.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventSkipCourseDate(val roleId: String, val date: String? = null) : LiveEvent
