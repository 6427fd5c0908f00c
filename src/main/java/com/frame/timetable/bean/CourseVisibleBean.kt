package com.frame.timetable.bean

/**
 * 课表基本信息
 *   家长端可看的课表  课表所属角色主要信息
 *   老师端可看的课表  选择查看的老师信息
 */
class CourseVisibleBean(
    var timetableId: String = "",//课表ID
    var familyNickName: String = "",//家庭昵称
    var roleId: String = "",//课表所属角色
    var headPic: String = ""//头像
)
