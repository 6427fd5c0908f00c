/*
 * A LiveEventBus event that carries nothing but a role id.
 */
package com.frame.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventEditTermSuccess(val roleId: String) : LiveEvent
