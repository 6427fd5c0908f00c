/*
 * Holds a user's account fields and families, with family exposing the first one.
 */
package com.frame.common.bean

import com.frame.common.ext.tryGet

/**
 * 用户信息结构体
 */
data class UserInfo(val clientId: String,val mobile: String, val nickname: String, val families: List<Family>) {

    fun hasFamily() = families.isNotEmpty()

    val family: Family? get() = tryGet(families, 0)
}
