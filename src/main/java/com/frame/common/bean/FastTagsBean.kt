/*
 * A tag group: a code and a name with its child tag strings.
 */
package com.frame.common.bean

data class FastTagsBean(
    val code: String,
    val name: String,
    val childs: List<String>
)
