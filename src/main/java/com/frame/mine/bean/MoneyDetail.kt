/*
 * One score record with date, time, member, picture, score and memo, all nullable.
 */
package com.frame.mine.bean

data class MoneyDetail(
    val scoreDate: String? = "",
    val scoreTime: String? = "",
    val roleName: String? = "",
    val headPic: String? = "",
    val score: String? = "",
    val memo: String? = ""
)
