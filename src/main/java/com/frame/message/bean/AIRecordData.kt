/*
 * Holds one AI reminder's raw time and text; tipTime() reformats the time as yyyy-MM-dd HH:mm.
 */
package com.frame.message.bean

import com.frame.common.bean.toLocalDateTime
import com.frame.common.bean.toTimeNode

data class AIRecordData(
    val tipTime: String? = "",
    val tipContent: String? = ""
) {

    fun tipTime() = tipTime.toLocalDateTime().toTimeNode()
        .format("yyyy-MM-dd HH:mm")

}
