/*
 * Wraps a RoleData together with three boolean flags, each false unless passed, as read-only
 * properties.
 */
package com.frame.manager.provider

import com.frame.common.bean.RoleData

class AiUserRole(role: RoleData, isMentionPeople: Boolean = false, isFrom: Boolean = false, isTo: Boolean = false) {

    val role = role

    val isMentionPeople = isMentionPeople

    val isFrom = isFrom

    val isTo = isTo

}
