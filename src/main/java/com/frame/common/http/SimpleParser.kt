/*
 * Parses a JSON response with code, msg and data into a single T, and on every parsed response
 * also feeds the Date header to the shared ServerTime. Parsing follows SimpleListParser: success
 * converts the data field, logout codes sign out, toast and throw, and any other code throws with
 * the message.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.dorvilin.base.rxhttp.parse.DefaultParser
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.ServerTime
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import okhttp3.Response
import java.io.IOException
import java.util.Date

open class SimpleParser<T> : DefaultParser<T>() {

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        checkResponse(response)
        val data = response.body?.string() ?: ""
        val simpleResponse = GsonUtils.toBean(data, SimpleResponse::class.java)
        // Runs before the code check, so the clock updates even for error or logout responses.
        initTime(response)
        return if (simpleResponse.isSuccess()) {
            val result = GsonUtils.optString(data, "data")
            convertBean(result)
        } else if (simpleResponse.isLoginOut()){
            XRouterHome.getHomeService()?.loginOut(null)
            ToastUtils.get().shortToast("登录失效了")
            throw HttpResponseException(simpleResponse.code?:"", response, "登录失效")
        } else {
            throw HttpResponseException(simpleResponse.code?:"", response, simpleResponse.msg)
        }
    }

    private fun initTime(response: Response) {
        try {
            val dateStr = response.headers.get("Date")
            // A missing or unparsable header throws here and is caught below, so ServerTime.init
            // is skipped for this response.
            val date = Date(dateStr)
            ServerTime.getInstance().init(date.time)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
