/*
 * Builds the HTTP requests for the AI task list: one GET that fetches the tips for a date, and
 * three POSTs that reassign a task or set its status to BEGIN or DONE. Every URL is Frame.baseUrl
 * plus a fixed path. Each builder ends in toParser, so callers receive an IAwait typed to the
 * parsed result.
 */
package com.frame.manager

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.frame.common.Frame
import com.frame.common.bean.TimeNode
import com.frame.common.http.EmptyParser
import com.frame.common.http.SimpleListParser
import com.frame.manager.bean.AiTaskData

object ManagerApi {

    /**
     * The date parameter is the TimeNode's default format, and the response is parsed as a list of
     * AiTaskData.
     */
    fun tipList(timeNode: TimeNode): IAwait<List<AiTaskData>> = RxHttp.get(Frame.baseUrl+"ai/housekeeper/v1_2_5/tipList")
        .addParam("date", timeNode.format())
        .useCache()
        .toParser(object : SimpleListParser<AiTaskData>() {})

    /**
     * A null argument becomes an empty string before it is added, so every parameter is always
     * sent; beginTask and doneTask do the same.
     */
    fun assignTo(taskId: String?, taskDate: String?, toRoleId: String?): IAwait<String> =
        RxHttp.post(Frame.baseUrl+"ai/housekeeper/v1_2/task/assignTo")
            .addParam("taskDate", taskDate ?: "")
            .addParam("taskId", taskId ?: "")
            .addParam("toRoleId", toRoleId ?: "")
            .setJsonParams(true)
            .toParser(object : EmptyParser<String>() {})

    /**
     * beginTask and doneTask post to the same status endpoint and differ only in the status value.
     */
    fun beginTask(taskId: String?, taskDate: String?): IAwait<String> =
        RxHttp.post(Frame.baseUrl+"ai/housekeeper/v1_2/task/status/update")
            .addParam("status", "BEGIN")
            .addParam("taskId", taskId ?: "")
            .addParam("taskDate", taskDate ?: "")
            .setJsonParams(true)
            .toParser(object : EmptyParser<String>() {})

    fun doneTask(taskId: String?, taskDate: String?): IAwait<String> =
        RxHttp.post(Frame.baseUrl+"ai/housekeeper/v1_2/task/status/update")
            .addParam("status", "DONE")
            .addParam("taskId", taskId ?: "")
            .addParam("taskDate", taskDate ?: "")
            .setJsonParams(true)
            .toParser(object : EmptyParser<String>() {})
}
