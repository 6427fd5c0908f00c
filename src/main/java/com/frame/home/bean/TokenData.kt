/*
 * Carries the login response token, which defaults to an empty string.
 */
package com.frame.home.bean

data class TokenData(
    val token: String? = ""
)
