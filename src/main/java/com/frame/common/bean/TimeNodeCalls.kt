/*
 * Top-level functions forwarding LocalDate and LocalDateTime to their toTimeNode extensions.
 */
package com.frame.common.bean

import java.time.LocalDate
import java.time.LocalDateTime

fun toTimeNode(date: LocalDate): TimeNode = date.toTimeNode()

fun toTimeNode(dateTime: LocalDateTime): TimeNode = dateTime.toTimeNode()
