/*
 * Builds and sends the timetable HTTP requests: reading timetables, roles and school schedules,
 * and saving or deleting timetables, outer courses, school terms and school day schedules. Each
 * method picks a base-URL path, adds parameters or a JSON body, marks the request useCache or
 * onlyNetwork, and returns the IAwait from toParser with a parser that matches the response shape:
 * single object, list, or no data. JSON bodies are assembled with string templates, and free-text
 * course fields go through jsonText first so quotes and control characters are escaped. The object
 * keeps no state of its own; the family id is read from the router's user service on each call.
 */
package com.frame.timetable

import android.text.TextUtils
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.Frame
import com.frame.common.bean.JumpDateInfo
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.http.EmptyDataParser
import com.frame.common.http.EmptyParser
import com.frame.common.http.SimpleListParser
import com.frame.common.http.SimpleParser
import com.frame.timetable.bean.CourseBaseInfo
import com.frame.timetable.bean.CourseTablesBean
import com.frame.timetable.bean.CourseVisibleBean
import com.frame.timetable.bean.InnerCourseData
import com.frame.timetable.bean.OneDayCourse
import com.frame.timetable.bean.UserRolesBean
import org.json.JSONObject

object TableApi {

    fun getCourseVisible(): IAwait<List<CourseVisibleBean>> {
        // A user with no family still sends the familyId parameter, just with empty text, rather
        // than the call failing.
        val familyId = XRouterHome.getUserService().userInfo.family?.familyId ?: ""
        return RxHttp.get(Frame.baseUrl + "timetable/all/timetables")
            .addParam("familyId", familyId)
            .onlyNetwork()
            .toParser(object : SimpleListParser<CourseVisibleBean>() {})
    }

    /**
     * The role type defaults to VIEW_USER; other callers pass a different dictionary type but
     * share the same family scoping.
     */
    fun getUserRoles(type: String = "VIEW_USER"): IAwait<List<UserRolesBean>> {
        val familyId = XRouterHome.getUserService().userInfo.family?.familyId ?: ""
        return RxHttp.get(Frame.baseUrl + "timetable/dict/userRoles")
            .addParam("type", type)
            .addParam("familyId", familyId)
            .useCache()
            .toParser(object : SimpleListParser<UserRolesBean>() {})
    }

    //获取课程表
    fun getCourseTables(timetableId: String?, showDate: String): IAwait<CourseTablesBean> {
        // Both values are written inside quotes, so the server receives timetableId as a string.
        val json = """
            {
              "showDate": "$showDate",
              "timetableId": "$timetableId"
            }
        """.trimIndent()
        return RxHttp.post(Frame.baseUrl + "timetable/v1_2_5/assembly")
            .setJsonParams(true, json)
            .useCache()
            .toParser(object : SimpleParser<CourseTablesBean>() {})
    }

    //获取课表基本信息
    fun baseInfoDetail(timetableId: String): IAwait<CourseBaseInfo> {
        return RxHttp.get(Frame.baseUrl + "timetable/baseInfo/detail")
            .addParam("timetableId", timetableId)
            .useCache()
            .toParser(object : SimpleParser<CourseBaseInfo>() {})
    }

    //删除课表
    fun deleteTimetable(timetableId: String): IAwait<String> {
        // No body string is passed to setJsonParams here; the timetable id travels only through
        // addParam, and the response is read with EmptyParser.
        return RxHttp.post(Frame.baseUrl + "timetable/deleteTimetable")
            .addParam("timetableId", timetableId)
            .setJsonParams(true)
            .onlyNetwork()
            .toParser(object : EmptyParser<String>() {})
    }

    //保存基本信息
    fun baseInfoAddOrUpdate(belongRoleId: Int, viewRoleIds: List<String>, timetableId: String): IAwait<String> {
        // belongRoleId is quoted as a string, while viewRoleIds is written with the list's own
        // toString, e.g. ids 3 and 7 produce [3, 7].
        val json = """
            {
              "belongRoleId": "$belongRoleId",
              "viewRoleIds": $viewRoleIds,
              "timetableId": "$timetableId"
            }
        """.trimIndent()
        return RxHttp.post(Frame.baseUrl + "timetable/baseInfo/addOrUpdate")
            .setJsonParams(true, json)
            .onlyNetwork()
            .toParser(object : SimpleParser<String>() {})
    }

    //修改外部课程
    fun updateOuterCourse(
        courseDetail: OuterCourseDetailData,
        updateType: String,
        updateDate: String
    ): IAwait<JumpDateInfo> {
        // A non-empty courseId opens the object with a courseId field and a trailing comma, e.g.
        // id 42 gives {"courseId":42, followed by the rest. Otherwise the object opens with a bare
        // brace, so the template below always supplies the closing brace.
        val json = StringBuilder()
            .append(if (!TextUtils.isEmpty(courseDetail.courseId)) "{\"courseId\":" + courseDetail.courseId + "," else "{")
            .append(
                """
                "timetableId":${courseDetail.timetableId},
                "courseName":"${jsonText(courseDetail.courseName)}",
                "courseInstitution":"${jsonText(courseDetail.courseInstitution)}",
                "courseAddress":"${jsonText(courseDetail.courseAddress)}",
                "teacherName":"${jsonText(courseDetail.teacherName)}",
                "tel":"${jsonText(courseDetail.tel)}",
                "updateType":"$updateType",
                "updateDate":"$updateDate",
                "repeater":"${courseDetail.repeater}",
                "courseBeginTime":"${courseDetail.courseBeginTime}",
                "courseEndTime":"${courseDetail.courseEndTime}",
                "courseBeginDate":"${courseDetail.courseBeginDate}",
                "courseEndDate":"${courseDetail.courseEndDate}",
                "mentionSetting":"${courseDetail.mentionSetting}",
                "mentionToRoleFids":${courseDetail.mentionToRoleFids},
                "teacherTutor":"${jsonText(courseDetail.teacherTutor)}",
                "subjectFid":${courseDetail.subjectFid?.let { NumberUtils.toInt(it.toString(), 0) } ?: 0}
            }
        """.trimIndent()
            )
            .toString()
        // This shares the addOrUpdate endpoint with addOuterCourse; the body differs only by the
        // updateType and updateDate fields.
        return RxHttp.post(Frame.baseUrl + "timetable/v1_2_5/outer/course/addOrUpdate")
            .setJsonParams(true, json)
            .onlyNetwork()
            .toParser(object : SimpleParser<JumpDateInfo>() {})
    }

    //新增外部课程
    fun addOuterCourse(courseDetail: OuterCourseDetailData): IAwait<JumpDateInfo> {
        // The body matches updateOuterCourse's body without updateType and updateDate. A present
        // courseId is still sent, so the same endpoint can treat it as an edit.
        val json = StringBuilder()
            .append(if (!TextUtils.isEmpty(courseDetail.courseId)) "{\"courseId\":" + courseDetail.courseId + "," else "{")
            .append(
                """
                "timetableId":${courseDetail.timetableId},
                "courseName":"${jsonText(courseDetail.courseName)}",
                "courseInstitution":"${jsonText(courseDetail.courseInstitution)}",
                "courseAddress":"${jsonText(courseDetail.courseAddress)}",
                "teacherName":"${jsonText(courseDetail.teacherName)}",
                "tel":"${jsonText(courseDetail.tel)}",
                "repeater":"${courseDetail.repeater}",
                "courseBeginTime":"${courseDetail.courseBeginTime}",
                "courseEndTime":"${courseDetail.courseEndTime}",
                "courseBeginDate":"${courseDetail.courseBeginDate}",
                "courseEndDate":"${courseDetail.courseEndDate}",
                "mentionSetting":"${courseDetail.mentionSetting}",
                "mentionToRoleFids":${courseDetail.mentionToRoleFids},
                "teacherTutor":"${jsonText(courseDetail.teacherTutor)}",
                "subjectFid":${courseDetail.subjectFid?.let { NumberUtils.toInt(it.toString(), 0) } ?: 0}
            }
        """.trimIndent()
            )
            .toString()
        return RxHttp.post(Frame.baseUrl + "timetable/v1_2_5/outer/course/addOrUpdate")
            .setJsonParams(true, json)
            .onlyNetwork()
            .toParser(object : SimpleParser<JumpDateInfo>() {})
    }

    //删除外部课程
    fun deleteOuterCourse(
        courseId: String,
        deleteType: String,
        deleteDate: String
    ): IAwait<JumpDateInfo> {
        // The three values go as request parameters, and the result is parsed as JumpDateInfo, the
        // same type the add and update calls return.
        return RxHttp.post(Frame.baseUrl + "timetable/v1_2_5/outer/course/delete")
            .addParam("courseId", courseId)
            .addParam("deleteType", deleteType)
            .addParam("deleteDate", deleteDate)
            .setJsonParams(true)
            .onlyNetwork()
            .toParser(object : SimpleParser<JumpDateInfo>() {})
    }

    //保存学期信息
    fun saveSchoolTerm(
        timetableId: String,
        startDate: String,
        endDate: String,
        termCode: String,
        gradeId: String,
        timetableSchoolId: String?
    ): IAwait<String> {
        val postRequest = RxHttp.post(Frame.baseUrl + "timetable/school/term/save")
        postRequest.addParam("timetableId", timetableId)
        postRequest.addParam("startDate", startDate)
        postRequest.addParam("endDate", endDate)
        postRequest.addParam("termCode", termCode)
        // gradeId must be decimal text, because toInt throws NumberFormatException otherwise; it
        // is sent as a number, not a string.
        postRequest.addParam("gradeId", gradeId.toInt())
        // timetableSchoolId is added only when non-null, so a new term omits the field entirely.
        timetableSchoolId?.let {
            postRequest.addParam("timetableSchoolId", it)
        }
        return postRequest
            .setJsonParams(true)
            .onlyNetwork()
            .toParser(object : EmptyDataParser<String>() {})
    }

    //保存课表详情
    fun saveSchoolDetail(courseTable: InnerCourseData): IAwait<String> {
        // A fresh OneDayCourse is built for each day, in tlist order, so the filtering below never
        // changes the caller's InnerCourseData.
        val tList = mutableListOf<OneDayCourse>()
        courseTable.tlist.forEach {
            val course = OneDayCourse()
            course.memo = it.memo
            // Time nodes whose type is empty are dropped before saving, e.g. three nodes with one
            // blank type send two.
            course.timeNodes = it.timeNodes
                .filter { item -> item.type.isNotEmpty() }
                .toMutableList()
            // School course nodes with an empty subjectId are likewise left out of the saved day.
            course.schoolCourseNodes = it.schoolCourseNodes
                .filter { item -> item.subjectId.isNotEmpty() }
                .toMutableList()
            tList.add(course)
        }
        // Null ids are written as the JSON literal null, and the days are serialised with
        // GsonUtils.
        val json = """{"timetableId":${courseTable.timetableId ?: "null"},"timetableSchoolId":${courseTable.timetableSchoolId ?: "null"},"tlist":${GsonUtils.toJson(
            tList
        )}
            }
        """.trimIndent()
        return RxHttp.post(Frame.baseUrl + "timetable/school/detail/save")
            .setJsonParams(true, json)
            .onlyNetwork()
            .toParser(object : EmptyParser<String>() {})
    }

    //获取学校课表信息
    fun getSchoolCourseTables(timetableSchoolId: String): IAwait<List<OneDayCourse>> {
        // The result is a list of day schedules, the same OneDayCourse shape that saveSchoolDetail
        // sends.
        return RxHttp.get(Frame.baseUrl + "timetable/school/detail")
            .addParam("timetableSchoolId", timetableSchoolId)
            .useCache()
            .toParser(object : SimpleListParser<OneDayCourse>() {})
    }

    /**
     * JSONObject.quote escapes the text and wraps it in quotes, and the substring strips those
     * outer quotes so the caller's template supplies its own. For example, a"b becomes a\"b. A
     * null value becomes the text null.
     */
    private fun jsonText(value: Any?): String =
        JSONObject.quote(value.toString()).let { it.substring(1, it.length - 1) }
}
