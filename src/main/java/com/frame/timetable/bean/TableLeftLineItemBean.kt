package com.frame.timetable.bean

/**
 * 表格分割线
 */
class TableLeftLineItemBean {
}
