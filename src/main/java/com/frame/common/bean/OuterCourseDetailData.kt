/*
 * Holds one outer course's schedule, contact and reminder settings, and turns the raw codes into
 * display text. Reminder codes such as "5M" become labels through the companion tables and
 * mentionValue, and repeat codes go through SelectRepeatModel. timeRange and dateRange collapse
 * equal begin and end values into one value. selectRoles looks up each role fid through the user
 * service on every read.
 */
package com.frame.common.bean

import com.dorvilin.router.XRouterHome
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class OuterCourseDetailData(
    var courseId: String = "", // 课程id
    var timetableId: String = "", // 课表id
    var courseName: String = "", // 课程名称
    var courseInstitution: String = "", // 课程机构
    var courseAddress: String = "", // 课程地址
    var teacherName: String = "", // 教师名称
    var teacherTutor: String = "", // 负责人
    var tel: String = "", // 联系电话
    var repeater: String = "", // 重复规则
    var courseBeginTime: String = "", // 上课开始时间
    var courseEndTime: String = "", // 上课结束时间
    var courseBeginDate: String ="", // 课程开始时间：yyyy-MM-dd
    var courseEndDate: String ="",// 课程结束时间
    var mentionSetting: String ="0",//提醒时间
    var mentionToRoleFids: MutableList<String> = mutableListOf(),//选择提醒的角色
    var subjectFid: String ="", //学科id
) {

    /**
     * Any repeater other than "0", including the empty default, counts as repeating.
     */
    fun isRepeat() = repeater != "0"

    /**
     * Falls back to the None model's text when SelectRepeatModel.text returns null for the code.
     */
    val repeatValue get() = SelectRepeatModel.text(repeater)?.detailDescribeText ?: SelectRepeatModel.None().detailDescribeText


    companion object{
        enum class DAYOFWEEK(var value:String) {
            ONE("周一"),
            TWO("周二"),
            THREE("周三"),
            FOUR("周四"),
            FIVE("周五"),
            SIX("周六"),
            SEVEN("周日")
        }

        enum class MENTION(var value:String) {
            M("分钟"),
            H("小时"),
            D("天")
        }

        /**
         * Index 0 to 6 runs Monday to Sunday, in declaration order.
         */
        val days: List<DAYOFWEEK> = mutableListOf(
            DAYOFWEEK.ONE,
            DAYOFWEEK.TWO,
            DAYOFWEEK.THREE,
            DAYOFWEEK.FOUR,
            DAYOFWEEK.FIVE,
            DAYOFWEEK.SIX,
            DAYOFWEEK.SEVEN
        )

        //安排列表-上课时间提醒
        val REMIND_LIST by lazy {
            mapOf(
                "0" to "不提醒",
                "5M" to "上课前5分钟",
                "10M" to "上课前10分钟",
                "15M" to "上课前15分钟",
                "30M" to "上课前30分钟",
                "1H" to "上课前1小时",
                "2H" to "上课前2小时",
                "1D" to "上课前1天",
                "2D" to "上课前2天"
            )
        }

        /**
         * remindList and remindValue both follow REMIND_LIST's insertion order, so the same index
         * pairs a label with its code, e.g. index 1 gives "上课前5分钟" and "5M".
         */
        val remindList by lazy { REMIND_LIST.values.toMutableList() }
        val remindValue by lazy { REMIND_LIST.keys.toMutableList() }
    }

    val mentionValue: String get() {
        val map = mapOf(
            "0" to "不提醒",
            "5M" to "提前5分钟提醒",
            "10M" to "提前10分钟提醒",
            "15M" to "提前15分钟提醒",
            "30M" to "提前30分钟提醒",
            "1H" to "提前1小时提醒",
            "2H" to "提前2小时提醒",
            "1D" to "提前1天提醒",
            "2D" to "提前2天提醒",
        )
        // Unknown or empty codes read as no reminder.
        return map[mentionSetting] ?: "不提醒"
    }

    val timeRange: String get() {
        // Equal times such as "08:00" and "08:00" give "08:00"; otherwise the result is
        // "08:00-09:00".
        if(courseBeginTime == courseEndTime ){
            return courseBeginTime
        }else {
            return courseBeginTime  + "-" + courseEndTime
        }
    }

    val dateRange: String get() {
        if(courseBeginDate == courseEndDate ){
            // LocalDate.parse throws DateTimeParseException for the empty default or any text not
            // in yyyy-MM-dd form; month and day are printed without zero padding.
            val date = LocalDate.parse(courseBeginDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            return "${date.year}年${date.month.value}月${date.dayOfMonth}日"
        }else {
            val date = LocalDate.parse(courseBeginDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val date1 = LocalDate.parse(courseEndDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            return "${date.year}年${date.month.value}月${date.dayOfMonth}日-${date1.year}年${date1.month.value}月${date1.dayOfMonth}日"
        }
    }

    val selectRoles: List<RoleData> get() {
        // Calls the user service once per fid on every read, and the result is not cached.
        return mentionToRoleFids.map {
            XRouterHome.getUserService().queryFamilyUser(it).familyRole
        }
    }
}
