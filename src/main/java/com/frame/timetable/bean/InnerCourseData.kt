/*
 * Holds one timetable's role, term and grade identifiers together with its list of per-day
 * courses. It converts itself into a CourseTablesBean or a CourseTermData, and can copy term
 * fields in from a CourseTermData. termNull tells whether the grade and term are still unset.
 * Parceling writes nine strings, then the course count, then each OneDayCourse, and
 * createFromParcel reads them back in that same order.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.frame.timetable.fragment.CourseTermData

/**
 * Every string field is nullable and defaults to an empty string, while tlist is never null and
 * starts as an empty mutable list.
 */
data class InnerCourseData(
        var roleId: String? = "",
        var timetableId: String? = "",
        var timetableSchoolId: String? = "",
        var gradeId: String? = "",
        var gradeName: String? = "",
        var termCode: String? = "",
        var termName: String? = "",
        var termBeginDate: String? = "",
        var termEndDate: String? = "",
        var tlist: MutableList<OneDayCourse> = ArrayList()
) : Parcelable {

    /**
     * Replaces each null field with an empty string. It passes this object's own tlist list rather
     * than a copy, and roleId is not passed.
     */
    fun getCourseTablesBean(): CourseTablesBean {
        // the first and fourth constructor parameters keep their defaults
        return CourseTablesBean(
                timetableId = timetableId ?: "",
                timetableSchoolId = timetableSchoolId ?: "",
                gradeId = gradeId ?: "",
                gradeName = gradeName ?: "",
                termCode = termCode ?: "",
                termName = termName ?: "",
                termBeginDate = termBeginDate ?: "",
                termEndDate = termEndDate ?: "",
                tlist = tlist)
    }

    /**
     * A null argument leaves every field unchanged. roleId and tlist are never touched, so
     * existing courses survive a term change.
     */
    fun setCourseTermData(data: CourseTermData?) {
        if (null != data) {
            timetableId = data.timetableId
            timetableSchoolId = data.timetableSchoolId
            gradeId = data.gradeId
            gradeName = data.gradeName
            termCode = data.termCode
            termName = data.termName
            termBeginDate = data.termBeginDate
            termEndDate = data.termEndDate
        }
    }

    /**
     * Arguments are positional and follow CourseTermData's order, not this class's declaration
     * order: roleId comes second and the gradeId and gradeName pair comes last. Reordering either
     * constructor means updating this call.
     */
    fun getCourseTermData(): CourseTermData {
        return CourseTermData(
                timetableId ?: "",
                roleId ?: "",
                timetableSchoolId ?: "",
                termBeginDate ?: "",
                termEndDate ?: "",
                termCode ?: "",
                termName ?: "",
                gradeId ?: "",
                gradeName ?: "")
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a gradeId of "3" with a termCode of
     * "" yields true.
     */
    fun termNull(): Boolean {
        return TextUtils.isEmpty(gradeId) || TextUtils.isEmpty(termCode)
    }

    fun termNotNull(): Boolean {
        return !termNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(roleId)
            writeString(timetableId)
            writeString(timetableSchoolId)
            writeString(gradeId)
            writeString(gradeName)
            writeString(termCode)
            writeString(termName)
            writeString(termBeginDate)
            writeString(termEndDate)
            // The count goes before the items so the reader knows how many OneDayCourse records
            // follow.
            writeInt(tlist.size)
            for (course in tlist) {
                // Each course is written with flags 0 instead of forwarding the caller's flags.
                course.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InnerCourseData> {
        override fun createFromParcel(parcel: Parcel): InnerCourseData {
            val roleId = parcel.readString()
            val timetableId = parcel.readString()
            val timetableSchoolId = parcel.readString()
            val gradeId = parcel.readString()
            val gradeName = parcel.readString()
            val termCode = parcel.readString()
            val termName = parcel.readString()
            val termBeginDate = parcel.readString()
            val termEndDate = parcel.readString()
            // repeat runs zero times when the count is zero or negative, which leaves an empty
            // list.
            val courseSize = parcel.readInt()
            val tlist = mutableListOf<OneDayCourse>()
            repeat(courseSize) {
                tlist.add(OneDayCourse.CREATOR.createFromParcel(parcel))
            }
            // Positional arguments here match the declaration order, so the string values land in
            // their own fields.
            return InnerCourseData(
                    roleId, timetableId, timetableSchoolId, gradeId, gradeName,
                    termCode, termName, termBeginDate, termEndDate, tlist)
        }

        override fun newArray(size: Int): Array<InnerCourseData?> {
            return arrayOfNulls(size)
        }
    }
}
