/*
 * Holds a user's family membership, role and nickname; any roleType other than "O" counts as a
 * family user.
 */
package com.frame.common.bean

data class Family(
    val familyId: String,
    val familyNo: String,
    val roleId: String,
    val role: String,
    val roleimg: String,
    val ishost: Boolean,
    val familyNick: String, //昵称
    val roleType: String, //角色类型
) {
    //是否是家庭用户
    fun isFamilyUser(): Boolean {
        return  roleType != "O"
    }
}
