/*
 * Carries one timetable term's ids, dates, codes and grade as strings between Android components
 * through a Parcel. writeToParcel writes the nine fields in constructor order and CREATOR reads
 * them back in that same order, so adding or reordering a field means changing both.
 */
package com.frame.timetable.fragment

import android.os.Parcel
import android.os.Parcelable

data class CourseTermData(
    val timetableId:String="",
    val roleId:String="",
    var timetableSchoolId:String="",
    var termBeginDate:String="",
    var termEndDate:String="",
    var termCode:String="",
    var termName:String="",
    var gradeId:String="",
    var gradeName:String=""
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android requires of a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTermData> = object : Parcelable.Creator<CourseTermData> {
            // Each read is asserted non-null, so a parcel not written by writeToParcel can throw
            // here.
            override fun createFromParcel(source: Parcel): CourseTermData = CourseTermData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<CourseTermData?> = arrayOfNulls(size)
        }
    }
    /**
     * Only the two ids are checked; a term with empty dates or names still counts as not empty.
     */
    fun isNotEmpty():Boolean{
        return timetableId.isNotEmpty() && roleId.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timetableId)
        parcel.writeString(roleId)
        parcel.writeString(timetableSchoolId)
        parcel.writeString(termBeginDate)
        parcel.writeString(termEndDate)
        parcel.writeString(termCode)
        parcel.writeString(termName)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
    }
}
