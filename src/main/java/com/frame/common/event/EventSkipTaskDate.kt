/*
 * A LiveEventBus event carrying only a date string, with no role id.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventSkipTaskDate(val date: String) : LiveEvent
