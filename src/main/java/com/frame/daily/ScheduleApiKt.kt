/*
 * Maps each mentionSetting code to a label and a suffix. "0" gets an empty suffix and all others
 * share one. The map is built lazily on first access.
 */
package com.frame.daily

val REMIND_LIST: Map<String, Pair<String, String>> by lazy {
    mapOf(
        "0" to ("不提醒" to ""),
        "5M" to ("提前5分钟" to "，提醒被指派人"),
        "10M" to ("提前10分钟" to "，提醒被指派人"),
        "15M" to ("提前15分钟" to "，提醒被指派人"),
        "30M" to ("提前30分钟" to "，提醒被指派人"),
        "1H" to ("提前1小时" to "，提醒被指派人"),
        "2H" to ("提前2小时" to "，提醒被指派人"),
        "1D" to ("提前1天" to "，提醒被指派人"),
        "2D" to ("提前2天" to "，提醒被指派人"),
        "7D" to ("提前1周" to "，提醒被指派人")
    )
}
