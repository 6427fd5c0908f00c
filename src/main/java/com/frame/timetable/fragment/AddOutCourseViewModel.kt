/*
 * Holds the form state for adding an outside course: visibility flags, text fields, begin and end
 * times that default to the next whole hours today, a repeat mode, a reminder choice and the roles
 * to notify. checkSaveState stops at the first required field that is missing and shows a toast
 * for it. save then registers the course name as a subject, posts the whole form as one outer
 * course and records the date to jump to. Callers should run checkSaveState before save and read
 * jumpDate only after save returns.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.JumpDateInfo
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.bean.RoleData
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.timetable.TableApi

class AddOutCourseViewModel : ViewModel() {
    var hideJiGou = true
    var hideAddress = true
    var hideLeanTeacher = true
    var hideClassTeacher = true
    var hidePhone = true
    val repeatModel by lazy { MutableLiveData<SelectRepeatModel>(SelectRepeatModel.None()) }

    var headPic = ""
    var roleName = ""

    var courseName = ""
    var courseInstitution = ""
    var courseAddress = ""
    var leanTeacher = ""
    var classTeacher = ""
    var tel = ""
    var timetableId = ""
    var jumpDate = ""

    var courseBeginTime: TimeNode
    var courseEndTime: TimeNode
    var courseBeginDate: TimeNode
    var courseEndDate: TimeNode
    /**
     * The first of each pair is the code sent to the server as mentionSetting; the second is the text
     * shown to the user.
     */
    val remindList by lazy {
        mutableListOf(
            "0" to "不提醒",
            "5M" to "上课前5分钟",
            "10M" to "上课前10分钟",
            "15M" to "上课前15分钟",
            "30M" to "上课前30分钟",
            "1H" to "上课前1小时",
            "2H" to "上课前2小时",
            "1D" to "上课前1天",
            "2D" to "上课前2天",
        )
    }

    init {
        // Example: at 14:37 the begin time becomes 15:00 and the end time becomes 16:00, because
        // the hour is added before the minutes are set to zero.
        courseBeginTime = TimeNode.now().time.plusHours(1).withMinute(0).toTimeNode()
        courseEndTime = TimeNode.now().time.plusHours(2).withMinute(0).toTimeNode()
        courseBeginDate = TimeNode.now()
        courseEndDate = TimeNode.now()
    }

    /**
     * Defaults the notified roles to the current user's own role, so mentionToRoleFids holds at
     * least that role unless a caller replaces the list.
     */
    var mentionRoles: MutableList<RoleData> = mutableListOf(XRouterHome.getUserService().myRole)

    /**
     * Starts on the "1H" entry, index 5. remindText and save both index remindList with this
     * value, so any value assigned here must stay within 0..8.
     */
    var remindIndex = remindList.indexOfFirst { it.first == "1H" }
    val remindText: String get() = remindList[remindIndex].second

    fun checkSaveState(): Boolean {
        // Returns at the first failing check, so each call shows at most one toast.
        if (courseName.isNullOrEmpty()) {
            ToastUtils.get().shortToast("请填写课程名称")
            return false
        }
        if (courseBeginTime == null || courseEndTime == null) {
            ToastUtils.get().shortToast("请选择上课时间")
            return false
        }
        if (courseBeginDate == null || courseEndDate == null) {
            ToastUtils.get().shortToast("请选择起止日期")
            return false
        }
        return true
    }

    /**
     * Starts the request without waiting for it and keeps no result. The block passed to tryAwait
     * is empty, so nothing is done when the request fails.
     */
    fun addSubject(name: String) {
        viewModelScope.tryLaunch {
            PlankApi.addOuterSubject(name).tryAwait {

            }
        }
    }

    suspend fun save(): Boolean {
        // When tryAwait returns null, subjectFid becomes an empty string and the course is still
        // posted.
        val subject = PlankApi.addOuterSubject(courseName).tryAwait {
        } ?: ""
        // Times are sent as HH:mm and dates as yyyy-MM-dd. An unset repeat mode falls back to the
        // serverParam of SelectRepeatModel.None.
        val result = TableApi.addOuterCourse(
            OuterCourseDetailData(
                courseId = "",
                timetableId = timetableId,
                courseName = courseName,
                courseInstitution = courseInstitution,
                courseAddress = courseAddress,
                teacherName = leanTeacher,
                teacherTutor = classTeacher,
                tel = tel,
                repeater = (repeatModel.value ?: SelectRepeatModel.None()).serverParam,
                courseBeginTime = courseBeginTime.format("HH:mm"),
                courseEndTime = courseEndTime.format("HH:mm"),
                courseBeginDate = courseBeginDate.format("yyyy-MM-dd"),
                courseEndDate = courseEndDate.format("yyyy-MM-dd"),
                mentionSetting = remindList[remindIndex].first,
                mentionToRoleFids = mentionRoles.map(RoleData::roleId).toMutableList(),
                subjectFid = subject
            )
        ).tryAwait()
        // Falls back to today when there is no result, so jumpDate is set after every call. The
        // return value tells the caller whether the course was added.
        jumpDate = result?.jumpDateTimeNode()?.format() ?: TimeNode.now().format()
        return result != null
    }
}
