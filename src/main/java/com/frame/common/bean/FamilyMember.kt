/*
 * Describes one member of a family with contact and opening details; familyRole regroups the three
 * role fields into a RoleData.
 */
package com.frame.common.bean

data class FamilyMember (
    val clientId: String,   //客户id
    val roleId: String,
    val role: String,
    val roleimg: String,
    val familyNick: String, //昵称
    val ishost: Boolean,
    val mobileNo: String,   //手机号码
    val createOn: String    //开通日期
) {
    val familyRole get() = RoleData(roleId, role, roleimg)
}
