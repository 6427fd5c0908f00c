/*
 * Holds an optional date string and turns it into a time node via toLocalDate.
 */
package com.frame.common.bean

data class JumpDateInfo(
    val jumpDate: String? = ""
) {
    fun jumpDateTimeNode() = toTimeNode(jumpDate.toLocalDate())
}
