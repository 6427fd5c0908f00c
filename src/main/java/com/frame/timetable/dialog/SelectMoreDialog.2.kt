package com.frame.timetable.dialog

import com.frame.common.R

/**
 * Each factory only pairs a fixed label and icon with the caller's callback, which decides what
 * the menu entry does.
 */
fun addInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("添加校内课程", R.drawable.timetable_popup_icon_addafterclass, callBack)
}

fun addOuterCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("添加校外课程", R.drawable.timetable_popup_icon_addafterschool, callBack)
}

fun editTimeTable(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("修改课表属性", R.drawable.timetable_popup_icon_editcurrent, callBack)
}

fun editInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData(
        "修改校内课程(含上学放学时间)",
        R.drawable.timetable_popup_icon_editclasstable,
        callBack
    )
}

/**
 * Reuses the addInnerCourse icon, so the two entries differ only by label.
 */
fun addTimeTable(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData(
        "添加校内课程(含上学放学时间)",
        R.drawable.timetable_popup_icon_addafterclass,
        callBack
    )
}

fun shareInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("一键分享校内课表", R.drawable.timetable_popup_icon_share, callBack)
}

fun importInnerCourse(callBack: () -> Unit): MenuMoreData {
    return MenuMoreData("一键导入校内课表", R.drawable.timetable_popup_icon_output, callBack)
}
