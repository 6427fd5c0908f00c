/*
 * Bundles the grade and term lists into one Parcelable, writing each list as its size followed by
 * its items.
 */
package com.frame.common.bean

import android.os.Parcel
import android.os.Parcelable

class GradeTermData(
    var grades: List<Grade>,
    var terms: List<Term>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each size prefix tells the reader how many items follow, e.g. 2 grades then 3 terms give
        // 2, grade, grade, 3, term, term, term.
        parcel.writeInt(grades.size)
        grades.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(terms.size)
        terms.forEach { it.writeToParcel(parcel, 0) }
    }

    class Creator : Parcelable.Creator<GradeTermData> {
        override fun createFromParcel(parcel: Parcel): GradeTermData {
            val gradeCount = parcel.readInt()
            val grades = ArrayList<Grade>(gradeCount)
            repeat(gradeCount) {
                grades.add(Grade.CREATOR.createFromParcel(parcel))
            }
            val termCount = parcel.readInt()
            val terms = ArrayList<Term>(termCount)
            repeat(termCount) {
                // Builds each Term from four strings read in order, the first two required, so
                // this must match the order in which Term writes its fields.
                terms.add(Term(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()))
            }
            return GradeTermData(grades, terms)
        }

        override fun newArray(size: Int): Array<GradeTermData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
