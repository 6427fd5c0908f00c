package com.frame.mine.ui.provider

/**
 * Nullable despite the "" default, so an explicit null can still arrive.
 */
data class MoneyTime(val time: String? = "")
