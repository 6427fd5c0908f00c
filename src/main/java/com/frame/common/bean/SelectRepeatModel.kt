/*
 * Represents a repeat rule as an integer type plus a list of day numbers, and converts it three
 * ways: to a server string via serverParam, back from that string via text, and to display labels.
 * Types 0 to 5 are built through the companion factories, and any other type yields "0" for the
 * server and empty labels. Parceling writes the type, the count, then each number, and CREATOR
 * must read them back in that same order.
 */
package com.frame.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvilin.base.utils.NumberUtils

class SelectRepeatModel(var type: Int = 0, var times: MutableList<Int> = mutableListOf()) :
    Parcelable {
    /**
     * Weekly, monthly and biweekly rules append their numbers after a caret, so Week([1,3]) gives
     * "W^1,3", while type 0 and unknown types both give "0".
     */
    val serverParam: String get() {
        return when (type) {
            1 -> {
                "D"
            }

            2 -> {
                "W^${times.joinToString(separator = ",")}"
            }

            3 -> {
                "M^${times.joinToString(separator = ",")}"
            }

            4 -> {
                "Y"
            }

            5 -> {
                "W2^${times.joinToString(separator = ",")}"
            }

            else -> {
                "0"
            }
        }
    }

    /**
     * Biweekly rules share the weekly labels here, and numbers outside 1 to 7 become empty
     * entries.
     */
    val selectRepeatPageDescribeText: String get() {
        return when (type) {
            2, 5 -> {
                val map = mapOf(1 to "周一", 2 to "周二", 3 to "周三", 4 to "周四", 5 to "周五", 6 to "周六", 7 to "周日")
                times.joinToString(separator = "、") { map.getOrElse(it) { "" } }
            }

            3 -> {
                "${times.joinToString(separator = "、")}号"
            }

            else -> {
                ""
            }
        }
    }

    val detailDescribeText: String get() {
        val map = mapOf(1 to "周一", 2 to "周二", 3 to "周三", 4 to "周四", 5 to "周五", 6 to "周六", 7 to "周日")
        return when (type) {
            0 -> {
                "不重复"
            }

            1 -> {
                "每天"
            }

            2 -> {
                "每周的${times.joinToString(separator = "、") { map.getOrElse(it) { "" } }}"
            }

            // Month days are printed as stored, so [5,20] becomes 每月的5、20号.
            3 -> {
                "每月的${times.joinToString(separator = "、")}号"
            }

            4 -> {
                "每年"
            }

            5 -> {
                "每两周的${times.joinToString(separator = "、") { map.getOrElse(it) { "" } }}"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Only type 0 counts as none, and unknown types do not.
     */
    fun isNone(): Boolean {
        return type == 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(times.size)
        times.forEach {
            parcel.writeInt(it)
        }
    }

    companion object {


        /**
         * Prefix checks run in order, so "W2" must be tested before "W", which would otherwise
         * also match biweekly strings. Each number goes through NumberUtils.toInt with a fallback
         * of 0. Strings with no known prefix, such as "0" from None, give None, so serverParam and
         * text round-trip.
         */
        fun text(value: String): SelectRepeatModel {
            return when {
                value.startsWith("D") -> {
                    Day()
                }

                value.startsWith("W2") -> {
                    // Example: "W2^2,4" loses "W2^" and splits into [2,4].
                    WeekTwo(value.replace("W2^", "").split(",")
                        .map { NumberUtils.toInt(it, 0) }
                        .toMutableList())
                }

                value.startsWith("W") -> {
                    Week(value.replace("W^", "").split(",").map { NumberUtils.toInt(it, 0) }
                        .toMutableList())
                }

                value.startsWith("M") -> {
                    Month(value.replace("M^", "").split(",").map { NumberUtils.toInt(it, 0) }
                        .toMutableList())
                }

                value.startsWith("Y") -> {
                    Year()
                }

                else -> {
                    None()
                }
            }
        }

        fun None(): SelectRepeatModel {
            return SelectRepeatModel(0)
        }

        fun Day(): SelectRepeatModel {
            return SelectRepeatModel(1)
        }

        fun Week(list: MutableList<Int>): SelectRepeatModel {
            return SelectRepeatModel(2, list)
        }

        fun Month(list: MutableList<Int>): SelectRepeatModel {
            return SelectRepeatModel(3, list)
        }

        fun Year(): SelectRepeatModel {
            return SelectRepeatModel(4)
        }

        fun WeekTwo(list: MutableList<Int>): SelectRepeatModel {
            return SelectRepeatModel(5, list)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectRepeatModel> {
            // Reads the count written by writeToParcel, then exactly that many numbers.
            override fun createFromParcel(parcel: Parcel): SelectRepeatModel {
                val type = parcel.readInt()
                val size = parcel.readInt()
                val list = mutableListOf<Int>()
                (0 until size).forEach { _ ->
                    list.add(parcel.readInt())
                }
                return SelectRepeatModel(type, list)
            }

            override fun newArray(size: Int): Array<SelectRepeatModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
