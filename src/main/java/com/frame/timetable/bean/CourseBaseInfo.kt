package com.frame.timetable.bean

/**
 * 可查看的课表基础信息
 */
class CourseBaseInfo(var roleId: String = "", var roleName: String = "", val viewRoleIds: MutableList<String>?)
