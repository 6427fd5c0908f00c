/*
 * Wraps a LocalDateTime as a parcelable value with factories, formatting and a weekday label. The
 * factories fill any missing date or time of day from the current clock. The companion also acts
 * as the Parceler, writing the node as one ISO string that create parses back.
 */
package com.frame.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

/**
 * 本地时间类
 */
@Parcelize
data class TimeNode(private var dateTime: LocalDateTime) : Parcelable {

    /**
     * Set once from the constructor argument; every method below reads this rather than dateTime.
     */
    val time: LocalDateTime = dateTime

    init {
        // Result is not used
        dateTime.atOffset(ZoneOffset.ofHours(8))
    }

    constructor() : this(LocalDateTime.now())

    companion object : Parceler<TimeNode>{
        // An out-of-range month or day makes LocalDate.of throw; the time of day comes from the
        // current clock.
        @JvmStatic
        fun of(year: Int, month: Int, day: Int): TimeNode {

            return TimeNode(LocalDateTime.of(LocalDate.of(year, month, day), LocalTime.now()))
        }

        // Gives today's date with seconds and nanoseconds at zero, e.g. of(9, 5) gives 09:05:00
        // today.
        @JvmStatic
        fun of(hour: Int, minute: Int): TimeNode {

            return TimeNode(LocalDateTime.of(LocalDate.now(), LocalTime.of(hour, minute)))
        }

        @JvmStatic
        fun of(time: LocalDateTime): TimeNode {

            return TimeNode(time)
        }

        @JvmStatic
        fun now(): TimeNode {

            return TimeNode(LocalDateTime.now())
        }

        // The full date and time of day are written in ISO-8601 form.
        override fun TimeNode.write(parcel: Parcel, flags: Int) {
            parcel.writeString(time.toString())
        }

        // The rebuilt node keeps the stored date and time of day; a date-only string takes the
        // current time of day, and an unreadable string gives today.
        override fun create(parcel: Parcel): TimeNode {
            parcel.apply {

                val value = readString()
                // A null string skips the ISO parse and reaches toLocalDate, which catches the
                // failure and also gives today.
                return value?.let { runCatching { LocalDateTime.parse(it) }.getOrNull() }
                    ?.let { TimeNode(it) }
                    ?: value.toLocalDate().toTimeNode()
            }
        }
    }

    /**
     * 时间转换为中文
     *
     * 一.二.三.……
     */
    private val DAY_OF_WEEK_VALUES = mapOf(
        DayOfWeek.MONDAY to "周一",
        DayOfWeek.TUESDAY to "周二",
        DayOfWeek.WEDNESDAY to "周三",
        DayOfWeek.THURSDAY to "周四",
        DayOfWeek.FRIDAY to "周五",
        DayOfWeek.SATURDAY to "周六",
        DayOfWeek.SUNDAY to "周日"
    )

    /**
     * The map covers all seven weekdays, so the empty-string fallback is never returned.
     */
    fun dayOfWeekToChineseValue(): String {

        return DAY_OF_WEEK_VALUES[time.dayOfWeek] ?: ""
    }

    /**
     * Pattern letters follow DateTimeFormatter; e.g. HH_MM_2 on 9:05 gives 09时05分.
     */
    fun format(pattern: String = YYYY_MM_DD_1): String{

        return time.format(DateTimeFormatter.ofPattern(pattern))
    }
}
