/*
 * A LiveEventBus event with no fields, so its type alone is the signal.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventSwitchFamilySuccess : LiveEvent
