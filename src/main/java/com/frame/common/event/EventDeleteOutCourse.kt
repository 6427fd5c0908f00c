/*
 * A LiveEventBus event carrying a role id and a jump date string.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventDeleteOutCourse(val roleId: String,val jumpDate: String) : LiveEvent
