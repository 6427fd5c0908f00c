/*
 * Represents an official timetable slot as a subject plus a period number kept as text. It counts
 * periods up to six as morning and the rest as afternoon, and parcels its three strings in a fixed
 * order.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvilin.base.utils.NumberUtils

/**
 * 描    述：官方课程节点
 */
data class SchoolCourseNode(
        var subjectName: String = "",
        var subjectId: String = "",
        var courseNum: String = ""
) : Parcelable {
    /**
     * 是否在上午
     */
    fun isAm(): Boolean {
        // courseNum is converted with 0 passed as the second argument. For example, "6" gives am
        // and "7" gives pm.
        return NumberUtils.toInt(courseNum, 0) <= 6
    }

    fun isPm(): Boolean {
        return !isAm()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(subjectName)
            writeString(subjectId)
            writeString(courseNum)
        }
    }

    companion object CREATOR : Parcelable.Creator<SchoolCourseNode> {
        /**
         * The read order must match writeToParcel, and the !! makes a null string throw.
         */
        override fun createFromParcel(parcel: Parcel): SchoolCourseNode {
            return SchoolCourseNode().apply {
                subjectName = parcel.readString()!!
                subjectId = parcel.readString()!!
                courseNum = parcel.readString()!!
            }
        }

        override fun newArray(size: Int): Array<SchoolCourseNode?> {
            return arrayOfNulls(size)
        }
    }
}
