/*
 * Builds three HTTP requests against paths under Frame.getBaseUrl() and returns each as an
 * awaitable IAwait for the caller to await. The paged list call enables caching. The unread-count
 * and mark-read calls are network-only, so they always go to the server.
 */
package com.frame.message

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.frame.common.Frame
import com.frame.common.http.EmptyDataParser
import com.frame.common.http.EmptyParser
import com.frame.common.http.SimpleParser
import com.frame.message.bean.AIRecords

object Api {

    //AI管家消息
    fun aiMessage(
        pageNo: Int = 1,
        pageSize: Int = 10
    ): IAwait<AIRecords> {
        val url = "${Frame.getBaseUrl()}ai/housekeeper/tipMsgList"
        // The defaults ask for page 1 with 10 records per page, and the response body is parsed
        // into AIRecords.
        return RxHttp.post(url)
            .addParam("pageNo", pageNo)
            .addParam("pageSize", pageSize)
            .useCache()
            .setJsonParams(true)
            .toParser(object : SimpleParser<AIRecords>() {})
    }

    /**
     * The unread count arrives as a String through EmptyDataParser, not as a number, so callers
     * must convert it themselves.
     */
    fun aiMessageNum(): IAwait<String> {
        val url = "${Frame.getBaseUrl()}ai/housekeeper/tipMsg/unReadMessageNum"
        return RxHttp.get(url)
            .onlyNetwork()
            .toParser(object : EmptyDataParser<String>() {})
    }

    /**
     * Marks the AI reminders as read and yields a String parsed by EmptyParser.
     */
    fun readAiMessage(): IAwait<String> {
        val url = "${Frame.getBaseUrl()}ai/housekeeper/tipMsg/readMsg"
        return RxHttp.post(url)
            .onlyNetwork()
            .setJsonParams(true)
            .toParser(object : EmptyParser<String>() {})
    }
}
