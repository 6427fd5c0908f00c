/*
 * Holds a share-code lookup result; isNotEmpty is true only when both fields are non-empty.
 */
package com.frame.home.bean

data class InfoByShareCodeData(
    val familyId: String,  // 家庭组id
    val familyMobile: String  // 家庭组组长电话
) {
    fun isNotEmpty(): Boolean {
        return familyMobile.isNotEmpty() && familyId.isNotEmpty()
    }
}
