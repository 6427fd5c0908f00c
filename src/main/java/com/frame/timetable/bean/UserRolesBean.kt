package com.frame.timetable.bean

/**
 * 格式化后的 userRoles ：["教师"]
 */
class UserRolesBean(
    var roleId: String,
    var roleName: String
) {
}
