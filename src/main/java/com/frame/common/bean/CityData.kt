package com.frame.common.bean

/**
 * Both fields default to empty strings, so CityData() is valid.
 */
data class CityData(val code: String = "", val name: String = "") {
}
