/*
 * Carries the result of checking a shared course code and turns the shared grade and term names
 * into user-facing text. It produces a confirmation prompt before import and a styled success
 * message after it.
 */
package com.frame.common.bean

import android.graphics.Color

import com.dorvilin.ui.span.SpanSetting

data class CheckInnerCourseCodeResult(
    val hasTimetableSchool: Boolean,
    val gradeId: String,
    val gradeName: String,
    val termCode: String,
    val termName: String,
    val shareGradeId: String,
    val shareGradeName: String,
    val shareTermCode: String,
    val shareTermName: String
) {

    fun showTipInfo(roleName: String): String {
        // hasTimetableSchool false asks to import; true asks to overwrite the role's local
        // timetable. Grade and term names are joined with no separator.
        return if (!hasTimetableSchool) {
            "将导入【${shareGradeName + shareTermName}】的校内课表给【${roleName}】?"
        } else {
            "将覆盖【${roleName}】在本地已有的【${shareGradeName + shareTermName}】校内课表?"
        }
    }

    fun showSuccessInfo(roleName: String): List<SpanSetting> {
        // Four spans: a dark 17f title, two newlines leaving a blank line, then a grey 14f hint.
        return listOf(
            SpanSetting()
                .setCharSequence("为【${roleName}】导入了【${shareGradeName + shareTermName}】的校内课表")
                .setColor(Color.parseColor("#333333"))
                .setFontSize(17f),
            SpanSetting().setCharSequence("\n"),
            SpanSetting().setCharSequence("\n"),
            SpanSetting()
                .setCharSequence("如果导入了错误的校内课表，不必担心，可重新导入覆盖")
                .setColor(Color.parseColor("#666666"))
                .setFontSize(14f)
        )
    }

}
