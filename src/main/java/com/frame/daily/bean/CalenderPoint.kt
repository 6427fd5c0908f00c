/*
 * Turns a date string into a calendar-library Calendar holding its year, month and day, and parses
 * it through TimeNode on every read.
 */
package com.frame.daily.bean

import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.haibin.calendarview.Calendar

data class CalenderPoint(
    val date: String?
) {
  val timeNode: TimeNode
    get() = date.toLocalDate().toTimeNode()

  val calendar: Calendar
    get() {
      // Reading timeNode once here means the date string is parsed a single time for all three
      // fields.
      val node = timeNode
      val calendar = Calendar()
      calendar.year = node.time.year
      calendar.month = node.time.monthValue
      calendar.day = node.time.dayOfMonth
      calendar.scheme = ""
      return calendar
    }
}
