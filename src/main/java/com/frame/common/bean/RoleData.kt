/*
 * Parcelable role record whose identity is roleId alone: equals and hashCode compare only that
 * field, so differing selection flags, names or images never make two records unequal.
 */
package com.frame.common.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoleData(
    val roleId: String = "",
    val roleName: String = "",
    @SerializedName(value = "imgUrl", alternate = ["headPic"])
    val imgUrl: String = "",
    val roleType: String = "",
    var isSelect: Boolean = false,
    //是否@提到我
    var isMentionPeople: Boolean = false
) : Parcelable {
    /**
     * True for every roleType other than exactly "O", including the empty default.
     */
    val isFamilyUser: Boolean
        get() = "O" != roleType

    override fun equals(other: Any?): Boolean {
        if (other is RoleData) {
            return other.roleId == roleId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var hash = 17
        hash = 31 * hash + this.roleId.hashCode()
        return hash
    }
}
