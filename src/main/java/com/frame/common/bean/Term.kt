/*
 * Parcelable term holding its default start and end dates as optional strings; the secondary
 * constructor formats TimeNode values into them, and the getters turn them back into TimeNode
 * values.
 */
package com.frame.common.bean

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize
import java.time.LocalDateTime
import java.time.LocalTime

@Parcelize
class Term(
    var termCode: String,
    var termName: String,
    var defaultStartDate: String?,
    var defaultEndDate: String?
) : Parcelable {
    constructor(
        termCode: String,
        termName: String,
        defaultStartDate: TimeNode?,
        defaultEndDate: TimeNode?
    ) : this(
        termCode,
        termName,
        defaultStartDate?.format(),
        defaultEndDate?.format()
    )

    fun getStartDate(): TimeNode {
        if (!TextUtils.isEmpty(defaultStartDate)) {
            // Combines the date parsed from the stored text with the current time of day, while a
            // null or empty string falls back to TimeNode.now().
            val localDateTime = LocalDateTime.of(defaultStartDate.toLocalDate(), LocalTime.now())
            return TimeNode(localDateTime)
        } else {
            return TimeNode.now()
        }
    }

    fun getEndDate(): TimeNode {
        if (!TextUtils.isEmpty(defaultEndDate)) {
            val localDateTime = LocalDateTime.of(defaultEndDate.toLocalDate(), LocalTime.now())
            return TimeNode(localDateTime)
        } else {
            return TimeNode.now()
        }
    }
}
