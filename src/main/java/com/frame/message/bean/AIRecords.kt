/*
 * Wraps one page of AI reminder records returned by Api.aiMessage; the list may be null.
 */
package com.frame.message.bean

data class AIRecords(
    val records: List<AIRecordData>?
)
