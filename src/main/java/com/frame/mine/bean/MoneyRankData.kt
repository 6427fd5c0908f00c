/*
 * Carries eleven optional text fields of a ranking entry and flattens them into an Android Parcel
 * so the object can pass between components. writeToParcel writes the fields in declaration order,
 * and CREATOR reads them back in that same order into the primary constructor, so the two lists
 * must always change together.
 */
package com.frame.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class MoneyRankData(val roleId : String? ="", val role : String? ="",
                         val roleimg : String? ="",     val roleArea : String? ="",
                         val roleDesc : String? ="",     val rankArea : String? ="",
                         val rankDesc : String? ="",     val cityRankArea : String? ="",
                         val cityRankDesc : String? ="",     val totalScore : String? ="",
                         val monthlyScore : String? ="") : Parcelable {

    /**
     * The order here must match the argument order in createFromParcel, because readString returns
     * values by position. Swapping two lines silently swaps their values, and a null field is read
     * back as null, not as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleId)
        parcel.writeString(role)
        parcel.writeString(roleimg)
        parcel.writeString(roleArea)
        parcel.writeString(roleDesc)
        parcel.writeString(rankArea)
        parcel.writeString(rankDesc)
        parcel.writeString(cityRankArea)
        parcel.writeString(cityRankDesc)
        parcel.writeString(totalScore)
        parcel.writeString(monthlyScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoneyRankData> {
        override fun createFromParcel(parcel: Parcel): MoneyRankData {
            return MoneyRankData(parcel.readString(), parcel.readString(),
                                 parcel.readString(), parcel.readString(),
                                 parcel.readString(), parcel.readString(),
                                 parcel.readString(), parcel.readString(),
                                 parcel.readString(), parcel.readString(),
                                 parcel.readString())
        }

        /**
         * Supplies the typed array that Parcelable collections need. Every slot starts as null
         * until it is filled.
         */
        override fun newArray(size: Int): Array<MoneyRankData?> {
            return arrayOfNulls(size)
        }
    }


}
