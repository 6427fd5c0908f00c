/*
 * Province name and code with its cities, all defaulting to empty.
 */
package com.frame.common.bean

data class ProvinceData(val name:String = "", val code:String = "", val children: MutableList<CityData> = mutableListOf())
