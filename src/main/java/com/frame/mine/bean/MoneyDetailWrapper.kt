/*
 * One page of score records; records defaults to null, so check for null.
 */
package com.frame.mine.bean

data class MoneyDetailWrapper(
    val currentPage: Int,
    val records: List<MoneyDetail>? = null,
)
