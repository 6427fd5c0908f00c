/*
 * Carries the arguments for editing a course as six strings that can travel through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order, so each value is read
 * back into its own property.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable

//scheme转换过程需要序列化，所以实现Parcelable
data class EditCourseArgs(
        val single: String = "0",
        val roleName: String = "",
        val timetableId: String = "",
        val courseId: String = "",
        val headPic: String = "",
        val currentDate: String = ""
): Parcelable{

    /**
     * Only the exact string "1" counts as single; the default "0" and any other value do not.
     */
    fun isSingle() = single == "1"

    class Creator : Parcelable.Creator<EditCourseArgs> {
        override fun createFromParcel(parcel: Parcel): EditCourseArgs {
            // Reads the six strings back positionally, in the order writeToParcel wrote them.
            return EditCourseArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EditCourseArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCourseArgs> = Creator()
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(single)
        dest.writeString(roleName)
        dest.writeString(timetableId)
        dest.writeString(courseId)
        dest.writeString(headPic)
        dest.writeString(currentDate)
    }
}
