/*
 * Models a repeat rule as a type code (0 none, 1 daily, 2 weekly, 3 monthly, 4 yearly), a list of
 * chosen weekday or month-day numbers, and an end date string. The companion's text() parses a
 * server string into a model, and getServerParam() builds that same string format back, so the two
 * must change together. The display methods turn the same state into short and detailed Chinese
 * labels.
 */
package com.frame.daily.bean

import android.os.Parcelable
import com.dorvilin.base.utils.DateUtils
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ServerTime
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

/**
 * Parcelize generates parceling from the three constructor properties; endTime defaults to the
 * current server date in the format setEndTime also writes.
 */
@Parcelize
class SelectRepeatModel(
    var type: Int = 0,
    var times: MutableList<Int> = mutableListOf(),
    var endTime: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")
) : Parcelable {

    /**
     * Takes a 1-based month; the time of day comes from the current Calendar instant, but only the
     * date part survives formatting.
     */
    fun setEndTime(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)  // 月份从0开始
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val time = calendar.timeInMillis
        endTime = DateUtils.getLongToStr(time,"yyyy年MM月dd日")
    }

    fun getTypeText(): String {
        return when (type) {
            0 -> "不重复"
            1 -> "每天"
            2 -> "每周"
            3 -> "每月"
            4 -> "每年"
            else -> "不重复"
        }
    }

    /**
     * Weekly and monthly rules append the chosen numbers after a caret, e.g. type 2 with times [1,
     * 3] gives "W^1,3".
     */
    fun getServerParam(): String {
        return when (type) {
            0 -> "0"
            1 -> "D"
            2 -> "W^${times.joinToString(",")}"
            3 -> "M^${times.joinToString(",")}"
            4 -> "Y"
            else -> "0"
        }
    }

    fun getDescribeText(): String {
        return when (type) {
            0 -> ""
            1 -> ""
            2 -> {
                val mapOf = mapOf(
                    1 to "周一",
                    2 to "周二",
                    3 to "周三",
                    4 to "周四",
                    5 to "周五",
                    6 to "周六",
                    7 to "周日"
                )
                // Weekend label needs exactly two entries, 6 and 7; numbers outside 1–7 render as
                // empty text.
                if (times.size == 2 && times.contains(6) && times.contains(7)) {
                    "双休日"
                } else if (times.size == 5 && !times.contains(6) && !times.contains(7)) {
                    "工作日"
                } else times.joinToString(",") { mapOf[it] ?: "" }
            }

            3 -> times.joinToString(",")
            4 -> {
                ""
            }

            else -> ""
        }
    }

    fun getDescribeTextInDetail(): String {
        return when (type) {
            0 -> "不重复"
            1 -> "每天"
            2 -> {
                val mapOf = mapOf(
                    1 to "周一",
                    2 to "周二",
                    3 to "周三",
                    4 to "周四",
                    5 to "周五",
                    6 to "周六",
                    7 to "周日"
                )
                if (times.size == 2 && times.contains(6) && times.contains(7)) {
                    "双休日"
                } else if (times.size == 5 && !times.contains(6) && !times.contains(7)) {
                    "工作日"
                } else times.joinToString(",") { mapOf[it] ?: "" }
            }
            // For example, times [1, 15] gives "每月1日,每月15日".
            3 -> times.joinToString(",") { "每月${it}日" }
            4 -> "每年"
            else -> "不重复"
        }
    }

    companion object {

        /**
         * Only the leading letter picks the type, so "0", an empty string or any unknown prefix
         * yields None. The end date is never read from the string; every parsed model gets the
         * default current server date.
         */
        fun text(value: String): SelectRepeatModel {
            return if (value.startsWith("D")) {
                Day()
            } else if (value.startsWith("W")) {
                // Strips the prefix and splits on commas, so "W^1,3" becomes ["1", "3"], each
                // converted with 0 as the fallback.
                val nums = value.replace("W^", "").split(",")
                val list = nums.map { item -> NumberUtils.toInt(item, 0) }
                Week(list.toMutableList())
            } else if (value.startsWith("M")) {
                val nums = value.replace("M^", "").split(",")
                val list = nums.map { item -> NumberUtils.toInt(item, 0) }
                Month(list.toMutableList())
            } else if (value.startsWith("Y")) {
                Year()
            } else None()
        }

        /**
         * These factories fix the type codes that getTypeText, getServerParam and the describe
         * methods switch on.
         */
        fun None(end: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")) = SelectRepeatModel(0, mutableListOf(), end)
        fun Day(end: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")) = SelectRepeatModel(1, mutableListOf(), end)
        fun Week(
            list: MutableList<Int>,
            end: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")
        ) = SelectRepeatModel(2, list, end)

        fun Month(
            list: MutableList<Int>,
            end: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")
        ) = SelectRepeatModel(3, list, end)

        fun Year(end: String = ServerTime.getInstance().getTime("yyyy年MM月dd日")) = SelectRepeatModel(4, mutableListOf(), end)
    }
}
