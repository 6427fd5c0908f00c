/*
 * Holds the editable state of an outside-course form and saves it. initDetail copies a loaded
 * OuterCourseDetailData into plain fields, hide flags, time nodes, the reminder index, mention
 * roles and the repeat LiveData. The UI edits those fields, and checkSaveState checks the required
 * ones. save then builds a new OuterCourseDetailData from the fields and sends it. courseArgs must
 * be assigned before save runs, since save reads it.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.bean.RoleData
import com.frame.common.bean.SelectRepeatModel
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toLocalTime
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.timetable.TableApi
import com.frame.timetable.bean.EditCourseArgs

class EditOutCourseViewModel : ViewModel() {
    /**
     * Lateinit: reading it in save before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var courseArgs: EditCourseArgs
    private lateinit var detail: OuterCourseDetailData

    var courseBeginTime: TimeNode? = null
    var courseEndTime: TimeNode? = null
    var courseBeginDate: TimeNode? = null
    var courseEndDate: TimeNode? = null
    /**
     * Set only in initDetail, as true when the repeat model is not None; later changes to
     * repeatModel do not update it.
     */
    var isRepeatOutCourse = false

    /**
     * Index into remindList, read directly by getRemindText and save, so any value written here
     * must stay within 0 until remindList.size.
     */
    var remindIndex = 0
    /**
     * Each hide flag starts true and, after initDetail, is true only when the matching field of
     * the loaded detail is empty.
     */
    var hideJiGou = true
    var hideAddress = true
    var hideLeanTeacher = true
    var hideClassTeacher = true
    var hidePhone = true

    val repeatModel by lazy { MutableLiveData<SelectRepeatModel>() }
    /**
     * The order of entries defines remindIndex: first is the code sent to the server in save,
     * second is the label from getRemindText.
     */
    val remindList by lazy {
        mutableListOf(
            Pair("0", "不提醒"),
            Pair("5M", "上课前5分钟"),
            Pair("10M", "上课前10分钟"),
            Pair("15M", "上课前15分钟"),
            Pair("30M", "上课前30分钟"),
            Pair("1H", "上课前1小时"),
            Pair("2H", "上课前2小时"),
            Pair("1D", "上课前1天"),
            Pair("2D", "上课前2天"),
        )
    }
    /**
     * Starts with only the current user's role; initDetail replaces it with the roles named in the
     * detail.
     */
    var mentionRoles: MutableList<RoleData> = mutableListOf(XRouterHome.getUserService().myRole)

    fun initDetail(detail: OuterCourseDetailData) {
        this.detail = detail

        hideJiGou = detail.courseInstitution.isEmpty()
        hideAddress = detail.courseAddress.isEmpty()
        hideLeanTeacher = detail.teacherName.isEmpty()
        hideClassTeacher = detail.teacherTutor.isEmpty()
        hidePhone = detail.tel.isEmpty()

        courseName = detail.courseName
        courseAddress = detail.courseAddress
        classTeacher = detail.teacherTutor
        leanTeacher = detail.teacherName
        tel = detail.tel
        courseInstitution = detail.courseInstitution
        // For example, mentionSetting "15M" gives index 3, while an unmatched value gives -1.
        this.remindIndex = remindList.indexOfFirst { it.first == detail.mentionSetting }
        // unknown reminder setting falls back to the first entry
        if (this.remindIndex < 0) {
            this.remindIndex = 0
        }
        courseBeginTime = detail.courseBeginTime.toLocalTime().toTimeNode()
        courseEndTime = detail.courseEndTime.toLocalTime().toTimeNode()
        courseBeginDate = detail.courseBeginDate.toLocalDate().toTimeNode()
        courseEndDate = detail.courseEndDate.toLocalDate().toTimeNode()

        // Clearing also drops the default own role, so when no family user's roleId is in
        // mentionToRoleFids the list ends empty.
        mentionRoles.clear()
        XRouterHome.getUserService().familyUserList.forEach {
            if (detail.mentionToRoleFids.contains(it.roleId)) {
                mentionRoles.add(it.familyRole)
            }
        }

        // A repeater text that text() does not recognise becomes None, which makes
        // isRepeatOutCourse false.
        val model = SelectRepeatModel.text(detail.repeater) ?: SelectRepeatModel.None()
        repeatModel.value = model
        isRepeatOutCourse = !model.isNone()
    }


    fun addSubject(name: String) {
        viewModelScope.tryLaunch {
            // The returned subject id is not used here.
            PlankApi.addOuterSubject(name).tryAwait { }
        }
    }

    var courseName = ""
    var courseInstitution = ""
    var courseAddress = ""
    var leanTeacher = ""
    var classTeacher = ""
    var tel = ""
    var jumpDate = ""

    fun getRemindText(): String {
        return remindList[remindIndex].second
    }

    /**
     * Checks run in order name, times, dates, so only the first failure's toast is shown.
     */
    fun checkSaveState(): Boolean {
        if (courseName.isEmpty()) {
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

    // registers the subject name first, then submits the course with the returned subject id
    suspend fun save(updateType: String, updateDate: String): Boolean {
        // A null result sends an empty subject id, and saving still goes on.
        val subjectId = PlankApi.addOuterSubject(courseName).tryAwait { } ?: ""
        val repeatModel = repeatModel.value ?: SelectRepeatModel.None()
        // Times are sent as HH:mm, for example 09:05, and dates as yyyy-MM-dd. A null node becomes
        // an empty string.
        val params = OuterCourseDetailData(
            courseArgs.courseId,
            courseArgs.timetableId,
            courseName,
            courseInstitution,
            courseAddress,
            leanTeacher,
            classTeacher,
            tel,
            repeatModel.serverParam,
            courseBeginTime?.format("HH:mm") ?: "",
            courseEndTime?.format("HH:mm") ?: "",
            courseBeginDate?.format("yyyy-MM-dd") ?: "",
            courseEndDate?.format("yyyy-MM-dd") ?: "",
            remindList[remindIndex].first,
            mentionRoles.map { it.roleId }.toMutableList(),
            subjectId
        )
        val info = TableApi.updateOuterCourse(params, updateType, updateDate).tryAwait()
        // With no response, jumpDate falls back to the current time, and save returns false.
        val time = info?.jumpDateTimeNode()?.format() ?: TimeNode.now().format()
        jumpDate = time
        return info != null
    }

}
