/*
 * Carries a grade id and name, and lets a Grade travel inside a Parcel as a Parcelable.
 */
package com.frame.common.bean

import android.os.Parcel
import android.os.Parcelable

class Grade(var gradeId: String = "", var gradeName: String = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
    }

    class Creator : Parcelable.Creator<Grade> {
        /**
         * Reads the two strings in the same order writeToParcel wrote them; each !! throws if a
         * null string is read.
         */
        override fun createFromParcel(parcel: Parcel): Grade {
            return Grade(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
