package com.frame.timetable.dialog

/**
 * 底部更多弹窗数据
 *
 * @param [menuName] 名称
 *
 * @param [iconRes] 图标
 *
 * @param [callBack] 点击事件
 */
class MenuMoreData(
    val menuName: String,
    val iconRes: Int,
    val callBack: () -> Unit
) {
}
