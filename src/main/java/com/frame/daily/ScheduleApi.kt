/*
 * Builds the schedule HTTP requests for create or edit, delete, detail, the per-day list and the
 * monthly calendar marks. Each request returns an IAwait parsed by an anonymous SimpleParser
 * subclass for its result type. Each URL is Frame.baseUrl with a task/v1_2_5 path appended, read
 * at call time. Create or edit writes its JSON body by hand from a string template. The other
 * calls add parameters one at a time to the request builder.
 */
package com.frame.daily

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.frame.common.Frame
import com.frame.common.bean.JumpDateInfo
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.http.SimpleParser
import com.frame.daily.bean.CalenderPoint
import com.frame.daily.bean.TaskData
import org.json.JSONObject

object ScheduleApi {

    /**
     * 添加或编辑日程，taskId 非空时为编辑
     */
    fun addOrUpdateTask(
        isAllDay: Int,  //	0全天 1非全天
        taskBeginDate: String,  // 	任务开始日期 yyyy-MM-dd
        taskEndDate: String,   // 	任务结束日期 yyyy-MM-dd
        beginTime: String,     //	开始时间 HH:mm:ss
        endTime: String,        //	结束时间 HH:mm:ss
        assignToRoleId: String,  //	指派人id
        repeater: String, // 	String	否	重复规则 no不重复 everyDay每天 everyWeek每周 everyMonth每月 everyYear每年 workDay工作日 custom自定义
        mentionSetting: String,   //	提醒方式 0：不提醒 5M：提前5分钟 10M：提前10分钟 15M：提前15分钟 30M：提前30分钟 1H：提前1小时 2H：提前2小时 1D：提前1天 2D：提前2天 7D：提前1周
        viewRoleIds: List<Int>,  //  可见范围（存放角色id，可多选，传‘全部’默认为入参用户）
        taskAddress: String,  // 	任务地址，非全天选填
        familyFid: String,  // 	家庭id
        taskContent: String, // 	任务内容
        taskId: String="", //         String	否	任务id，编辑必传
        updateDate: String=""//         String	否	重复日程更新日期，编辑的时候，如果编辑过重复日程需要传该日期，如果新增，则不用此参数
    ): IAwait<JumpDateInfo> {
        // 自由文本字段经 JSONObject.quote 转义（自带引号）
        val sendBodyParam = if (taskId.isNotEmpty())"""
            {
              "taskId": "$taskId",
              "isAllDay": "$isAllDay",
              "taskBeginDate": "$taskBeginDate",
              "taskEndDate": "$taskEndDate",
              "beginTime": "$beginTime",
              "endTime": "$endTime",
              "assignToRoleId": "$assignToRoleId",
              "repeater": "$repeater",
              "mentionSetting": "$mentionSetting",
              "viewRoleIds": $viewRoleIds,
              "taskAddress": ${JSONObject.quote(taskAddress)},
              "familyFid": "$familyFid",
              "updateDate": "$updateDate",
              "taskContent": ${JSONObject.quote(taskContent)}
            }
        """.trimIndent() else """
            {
              "isAllDay": "$isAllDay",
              "taskBeginDate": "$taskBeginDate",
              "taskEndDate": "$taskEndDate",
              "beginTime": "$beginTime",
              "endTime": "$endTime",
              "assignToRoleId": "$assignToRoleId",
              "repeater": "$repeater",
              "mentionSetting": "$mentionSetting",
              "viewRoleIds": $viewRoleIds,
              "taskAddress": ${JSONObject.quote(taskAddress)},
              "familyFid": "$familyFid",
              "taskContent": ${JSONObject.quote(taskContent)}
            }
        """.trimIndent()

        // The body comes from one of two templates. A non-empty taskId selects the edit version,
        // which also carries taskId and updateDate; otherwise both are left out. viewRoleIds is
        // inlined through its toString, so listOf(3, 7) becomes [3, 7], a JSON array. Address and
        // content are escaped and quoted by JSONObject.quote.
        return RxHttp.post("${Frame.baseUrl}task/v1_2_5/addOrUpdate")
            .setJsonParams(true, sendBodyParam).toParser(object : SimpleParser<JumpDateInfo>() {})
    }

    /**
     *taskId      String	是	任务id(必需)
     *deleteType  String	是	删除类型 one单个  portion部分  all全部（必填）
     *deleteDate  String	是	删除时间，deleteType为one、portion时必填。单日为：1992-10-25，多日为：1992-10-25,1992-10-26
     */
    fun deleteTask(taskId: String?, deleteType:String, deleteDate:String): IAwait<JumpDateInfo> {
        // A null taskId is sent as an empty string. deleteDate goes out as given, so the caller
        // must already join several days with commas. Unlike the read calls, this request uses
        // onlyNetwork.
        return RxHttp.post("${Frame.baseUrl}task/v1_2_5/delete")
            .onlyNetwork()
            .addParam("taskId", taskId ?: "")
            .addParam("deleteType", deleteType)
            .addParam("deleteDate", deleteDate)
            .setJsonParams(true)
            .toParser(object : SimpleParser<JumpDateInfo>() {})
    }

    /**
     * taskId      String	是	任务id(必需)
     * taskDate    String	是	任务日期(必需、问题单，重复日程提供)
     */
    fun taskDetail(taskId: String?,taskDate:String?,onlyCache: Boolean = false): IAwait<TaskData> {
        val url = "${Frame.baseUrl}task/v1_2_5/detail"
        // The two builders are identical except that one calls onlyCache() and the other
        // useCache(). A null taskId or taskDate becomes an empty parameter.
        return if (onlyCache){
            RxHttp.get(url)
                .onlyCache()
                .addParam("taskId", taskId ?: "")
                .addParam("taskDate", taskDate ?: "")
                .toParser(object : SimpleParser<TaskData>() {})
        }else{
            RxHttp.get(url)
                .useCache()
                .addParam("taskId", taskId ?: "")
                .addParam("taskDate", taskDate ?: "")
                .toParser(object : SimpleParser<TaskData>() {})
        }
    }

    /**
     * 查询指定日期的日程列表
     */
    fun queryTaskList(current: TimeNode): IAwait<List<TaskData>> {
        val url = "${Frame.baseUrl}task/v1_2_5/date/list"
        // The date parameter is the TimeNode's format() output, so it follows that method's
        // pattern.
        return RxHttp.get(url)
            .useCache()
            .addParam("date", current.format())
            .toParser(object : SimpleParser<List<TaskData>>() {})
    }

    /*
     * 日历标记  当月1号至下月1号
     */
    fun queryPoint(start:TimeNode):IAwait<List<CalenderPoint>>{
        val url = "${Frame.baseUrl}task/v1_2_5/calendar/list"
        // Snapping to day 1 means any day of a month produces the same startDate, and so the same
        // request.
        val beginLocalDate = start.time.withDayOfMonth(1)

        val preMonth = toTimeNode(beginLocalDate)
        // plusMonths(1) on the first of a month gives the first of the next month and rolls into
        // the next year after December. This makes endDate the following month's first day.
        val postMonth = toTimeNode(preMonth.time.plusMonths(1))
        return RxHttp.post(url).setJsonParams(true)
            .useCache()
            .addParam("startDate", preMonth.format())//开始日期
            .addParam("endDate", postMonth.format())//结束日期
            .toParser(object : SimpleParser<List<CalenderPoint>>() {})
    }
}
