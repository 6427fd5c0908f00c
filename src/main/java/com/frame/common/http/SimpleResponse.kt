/*
 * Holds the code and msg of the common response envelope and maps the code to success or logout.
 * Its Parcelable form writes only a marker int, not the fields.
 */
package com.frame.common.http

import android.os.Parcel
import android.os.Parcelable

open class SimpleResponse : Parcelable {

    val code: String? = ""

    val msg: String? = ""
        get() = if (field?.isNotEmpty() == true) field else "加载错误"

    constructor() {

    }


    fun isSuccess() : Boolean {
        return code == "000000"
    }

    fun isLoginOut() :Boolean {
        return code == "000009" || code == "010001"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleResponse> = object : Parcelable.Creator<SimpleResponse> {
            override fun createFromParcel(`in`: Parcel): SimpleResponse? {
                return if (`in`.readInt() != 0) SimpleResponse() else null
            }

            override fun newArray(size: Int): Array<SimpleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
