/*
 * Holds one attendance time window, made of a type code plus start and end time strings, and lets
 * it travel between Android components as a Parcelable. The companion factories set the type code,
 * and the is-methods compare against the same literals, so adding a new kind needs a matching
 * pair. Writing and reading the parcel must keep the field order type, start, end.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 时间节点 1上午进校第一次打卡时间，2下午第一次离校打卡时间，3校车进校打卡时间，4校车离校打卡时间
 */
class TimeNodes(
    var type: String = "",
    var startTime: String = "",//开始时间
    var endTime: String = ""//结束时间
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel wrote them; the !! makes a null read
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        startTime = parcel.readString()!!,
        endTime = parcel.readString()!!
    )

    companion object {
        fun amEnter(start: String, end: String): TimeNodes {
            return TimeNodes("1", start, end)
        }

        fun pmLeave(start: String, end: String): TimeNodes {
            return TimeNodes("2", start, end)
        }

        fun busEnter(start: String, end: String): TimeNodes {
            return TimeNodes("3", start, end)
        }

        fun busLeave(start: String, end: String): TimeNodes {
            return TimeNodes("4", start, end)
        }

        // @JvmField exposes CREATOR as a static field, which is where the Android parcel machinery
        // looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeNodes> {
            override fun createFromParcel(parcel: Parcel): TimeNodes {
                return TimeNodes(parcel)
            }

            override fun newArray(size: Int): Array<TimeNodes?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isAmEnter(): Boolean {
        return type == "1"
    }

    fun isPmLeave(): Boolean {
        return type == "2"
    }

    fun isBusEnter(): Boolean {
        return type == "3"
    }

    fun isBusLeave(): Boolean {
        return type == "4"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type)
        parcel.writeString(this.startTime)
        parcel.writeString(this.endTime)
    }
}
