package com.frame.timetable.bean

/**
 * 表格内容
 */
data class TableLeftItemBeanV2(
    var id: Int = 0,
    var content: String = "",//内容：上课，下课
    var am: Int = 0,//上午
    var pm: Int = 0,//下午
    var remark: Int = 0//备注
)
