/*
 * Builds the app's HTTP requests against Frame.baseUrl with RxHttp, each method returning an
 * IAwait that the caller awaits for the parsed result. Reads use GET and timetable writes use POST
 * with setJsonParams(true). Typed results go through SimpleParser or SimpleListParser subclasses,
 * while calls without a payload end in asEmpty or asEmptyData. Several role queries read the
 * current family id from the user service when the request is built, and each method picks its own
 * cache mode.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.router.XRouterHome
import com.frame.common.Frame
import com.frame.common.bean.CheckInnerCourseCodeResult
import com.frame.common.bean.CourseSubjectData
import com.frame.common.bean.Family
import com.frame.common.bean.FamilyMember
import com.frame.common.bean.FastTagsBean
import com.frame.common.bean.GradeTermData
import com.frame.common.bean.ImportInnerCourseResult
import com.frame.common.bean.OuterCourseDetailData
import com.frame.common.bean.ProvinceData
import com.frame.common.bean.RoleData
import com.frame.common.bean.UserInfo

object PlankApi {

    /**
     * User info is always requested with onlyNetwork, unlike the dictionary lists below that use
     * useCache.
     */
    fun getUserInfo(): IAwait<UserInfo> {
        return RxHttp.get("${Frame.baseUrl}my/info")
            .onlyNetwork()
            .toParser(object : SimpleParser<UserInfo>() {})

    }

    @JvmStatic
    fun getChatId(clientId: String?): String {
        // Always prefixes the cleaned id with xiao_, so "xiao_42" and "42" both give "xiao_42",
        // and null gives "xiao_".
        return "xiao_" + getClientId(clientId)
    }

    @JvmStatic
    fun getClientId(clientId: String?): String {
        // Removes every occurrence of xiao and of underscore anywhere in the string, not only at
        // the start: "xiao_42" gives "42", "a_b" gives "ab", and null gives an empty string.
        return clientId?.replace("xiao", "")?.replace("_", "") ?: ""
    }

    fun getCityList(): IAwait<List<ProvinceData>> {
        return RxHttp.get("${Frame.baseUrl}family/dict/city")
            .onlyNetwork()
            .toParser(object : SimpleListParser<ProvinceData>() {})
    }

    /**
     * A null familyId is sent as an empty parameter rather than left out; every nullable parameter
     * in this object is handled the same way.
     */
    fun getAvaliableRoleList(familyId: String?): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}family/available/role")
            .onlyNetwork()
            .addParam("familyId", familyId ?: "")
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    /**
     * Same result type as getAvaliableRoleList, but with useCache, no familyId and the role
     * dictionary path.
     */
    fun getRoleList(): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}family/dict/role")
            .useCache()
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    fun checkInnerCourseCode(
        code: String,
        importToRoleId: String = ""
    ): IAwait<CheckInnerCourseCodeResult> {
        val body = RxHttp.post("${Frame.baseUrl}timetable/school/import/preCheck")
            .addParam("shareCode", code)
        // The role id is sent only when non-empty, whereas importCourseCode sends it even when
        // empty; the builder kept in body picks up this optional parameter before JSON mode and
        // the parser are applied.
        if (importToRoleId.isNotEmpty()) {
            body.addParam("importToRoleId", importToRoleId)
        }
       return  body.setJsonParams(true)
            .toParser(object : SimpleParser<CheckInnerCourseCodeResult>() {})
    }

    /**
     * Takes the same shareCode and importToRoleId as checkInnerCourseCode but calls the import
     * endpoint, and always adds importToRoleId, which is empty by default.
     */
    fun importCourseCode(code: String, importToRoleId: String = ""): IAwait<ImportInnerCourseResult> {
        return RxHttp.post("${Frame.baseUrl}timetable/school/import")
            .addParam("shareCode", code)
            .addParam("importToRoleId", importToRoleId)
            .setJsonParams(true)
            .toParser(object : SimpleParser<ImportInnerCourseResult>() {})
    }

    fun queryHost(familyNo: String?): IAwait<Family> {
        return RxHttp.get("${Frame.baseUrl}family/query/host")
            .addParam("familyNo", familyNo ?: "")
            .onlyNetwork()
            .toParser(object : SimpleParser<Family>() {})
    }

    /**
     * Ends in asEmpty instead of a typed parser, so callers get an IAwait<String> rather than a
     * bean.
     */
    fun verifyMobile(familyId: String?, mobile: String?): IAwait<String> {
        return RxHttp.get("${Frame.baseUrl}family/verify/mobile")
            .addParam("familyId", familyId ?: "")
            .addParam("mobileNo", mobile ?: "")
            .onlyNetwork()
            .asEmpty()
    }

    fun joinOtherFamily(familyId: String?, roleId: String?, roleName: String?): IAwait<String> {
        return RxHttp.get("${Frame.baseUrl}family/join/invoke")
            .addParam("familyId", familyId ?: "")
            .addParam("roleId", roleId ?: "")
            .addParam("roleName", roleName ?: "")
            .onlyNetwork()
            .asEmpty()
    }

    /**
     * The four userRoles queries differ only in path and type; this one sends ASSIGN_USER plus the
     * calendar id, with familyId taken from the user service when the request is built.
     */
    fun getAIRoleList(taskCalendarId: String): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}task/dict/userRoles")
            .addParam("type", "ASSIGN_USER")
            .addParam("taskCalendarId", taskCalendarId)
            .addParam(
                "familyId",
                XRouterHome.getUserService().familyId
            )
            .useCache()
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    fun getTaskRoleList(): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}task/dict/userRoles")
            .addParam("type", "VIEW_USER")
            .addParam(
                "familyId",
                XRouterHome.getUserService().familyId
            )
            .useCache()
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    /**
     * The caller chooses the type, so getTableRoleList is this call with CREATE_TIMETABLE.
     */
    fun getCourseRoleList(type: String): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}timetable/dict/userRoles")
            .addParam("type", type)
            .addParam(
                "familyId",
                XRouterHome.getUserService().familyId
            )
            .useCache()
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    fun getTableRoleList(): IAwait<List<RoleData>> {
        return RxHttp.get("${Frame.baseUrl}timetable/dict/userRoles")
            .addParam("type", "CREATE_TIMETABLE")
            .addParam(
                "familyId",
                XRouterHome.getUserService().familyId
            )
            .useCache()
            .toParser(object : SimpleListParser<RoleData>() {})
    }

    fun fastTags(onlyCache: Boolean): IAwait<List<FastTagsBean>> {
        // true selects onlyCache and false selects useCache; both branches use the same path and
        // parser.
        return if (onlyCache) RxHttp.get("${Frame.baseUrl}task/dict/fastTags")
            .onlyCache()
            .toParser(object : SimpleListParser<FastTagsBean>() {})
        else RxHttp.get("${Frame.baseUrl}task/dict/fastTags")
            .useCache()
            .toParser(object : SimpleListParser<FastTagsBean>() {})
    }

    fun familyUsers(
        familyId: String?,
        familyNo: String?
    ): IAwait<List<FamilyMember>> {
        // Both familyId and familyNo are always sent, with null ones sent as empty strings.
        return RxHttp.get("${Frame.baseUrl}family/member/list")
            .useCache()
            .addParam("familyId", familyId ?: "")
            .addParam("familyNo", familyNo ?: "")
            .toParser(object : SimpleListParser<FamilyMember>() {})
    }

    fun getTermList(): IAwait<GradeTermData> {
        return RxHttp.get("${Frame.baseUrl}timetable/dict/term/list")
            .onlyNetwork()
            .toParser(object : SimpleParser<GradeTermData>() {})
    }

    fun getSubjectList(type: String): IAwait<List<CourseSubjectData>> {
        return RxHttp.get("${Frame.baseUrl}timetable/dict/subject/list")
            .addParam("type", type)
            .onlyNetwork()
            .toParser(object : SimpleListParser<CourseSubjectData>() {})
    }

    /**
     * Uses asEmptyData from SimpleDataParserKt rather than the asEmpty used by the family calls.
     */
    fun shareInnerCourse(timetableSchoolId: String): IAwait<String> {
        return RxHttp.post("${Frame.baseUrl}timetable/school/share")
            .addParam("timetableSchoolId", timetableSchoolId)
            .setJsonParams(true)
            .onlyNetwork()
            .asEmptyData()
    }

    /**
     * Equivalent to addSubject(subjectName, "O").
     */
    fun addOuterSubject(subjectName: String): IAwait<String> {
        return RxHttp.post("${Frame.baseUrl}timetable/dict/subject/customize/add")
            .addParam("subjectName", subjectName)
            .addParam("type", "O")
            .setJsonParams(true)
            .onlyNetwork()
            .asEmptyData()
    }

    /**
     * Equivalent to addSubject(subjectName, "I").
     */
    fun addInnerSubject(subjectName: String): IAwait<String> {
        return RxHttp.post("${Frame.baseUrl}timetable/dict/subject/customize/add")
            .addParam("subjectName", subjectName)
            .addParam("type", "I")
            .setJsonParams(true)
            .onlyNetwork()
            .asEmptyData()
    }

    fun addSubject(subjectName: String, type: String): IAwait<String> {
        return RxHttp.post("${Frame.baseUrl}timetable/dict/subject/customize/add")
            .addParam("subjectName", subjectName)
            .addParam("type", type)
            .setJsonParams(true)
            .onlyNetwork()
            .asEmptyData()
    }

    fun getOuterCourseDetail(courseId: String): IAwait<OuterCourseDetailData> {
        // The path carries the v1_2_5 segment, unlike the other timetable endpoints in this
        // object.
        return RxHttp.get("${Frame.baseUrl}timetable/v1_2_5/outer/course/detail")
            .addParam("courseId", courseId)
            .onlyNetwork()
            .toParser(object : SimpleParser<OuterCourseDetailData>() {})
    }

}
