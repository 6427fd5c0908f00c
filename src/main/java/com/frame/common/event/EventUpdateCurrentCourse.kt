/*
 * A LiveEventBus event carrying a single role id string.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventUpdateCurrentCourse(val roleId:String) : LiveEvent
