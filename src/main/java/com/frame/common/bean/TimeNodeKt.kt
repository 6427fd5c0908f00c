/*
 * Holds date and time pattern constants plus parsing and conversion extensions. Each parser
 * catches any failure, null input included, and returns the current date, time or moment instead
 * of throwing. Each toTimeNode fills the missing part from the clock.
 */
@file:JvmName("TimeNodeKt")

package com.frame.common.bean

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * 通用时间
 */
const val YYYY_MM_DD_1 = "yyyy-MM-dd"

// 常用时间格式转换

const val YYYY_MM_DD_2 = "yyyy年MM月dd日"

/**
 * 通用时间
 */
const val HH_MM_1 = "HH:mm"

// 常用时间格式转换

const val HH_MM_2 = "HH时mm分"

/**
 * The default pattern needs seconds, so a string without them fails and yields now.
 */
fun String?.toLocalDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): LocalDateTime {

    return try {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))
    }catch (e: Exception){
        LocalDateTime.now()
    }
}

fun String?.toLocalDate(pattern: String = YYYY_MM_DD_1): LocalDate {

    return try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern))
    }catch (e: Exception){
        LocalDate.now()
    }
}

fun String?.toLocalTime(pattern: String = HH_MM_1): LocalTime {

    return try {
        LocalTime.parse(this, DateTimeFormatter.ofPattern(pattern))
    }catch (e: Exception){
        LocalTime.now()
    }
}

/**
 * Keeps the date and takes the current time of day, which TimeNode.create's fallback relies on.
 */
fun LocalDate.toTimeNode(): TimeNode {

    return TimeNode.of(LocalDateTime.of(this, LocalTime.now()))
}

fun LocalTime.toTimeNode(): TimeNode {

    return TimeNode.of(LocalDateTime.of(LocalDate.now(), this))
}

fun LocalDateTime.toTimeNode(): TimeNode {

    return TimeNode.of(this)
}
