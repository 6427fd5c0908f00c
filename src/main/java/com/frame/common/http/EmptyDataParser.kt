/*
 * Parses a response whose payload is kept as raw text: on success the "data" field is returned, a
 * logged-out code logs out, toasts and throws, and any other failure throws with the server code
 * and message.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.dorvilin.base.rxhttp.parse.DefaultParser
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome

import okhttp3.Response

/**
 * 接口返回的数据为 String 类型
 */
open class EmptyDataParser<T> : DefaultParser<T>() {
    override fun onParse(response: Response): T {
        checkResponse(response)
        val result = response.body?.string() ?: ""
        val data = GsonUtils.toBean(result,  SimpleResponse::class.java)
        if (data.isSuccess()) {
            // Returns only the "data" field as text without mapping it to a bean; the cast to T is
            // unchecked.
            return GsonUtils.optString(result, "data") as T
        } else if (data.isLoginOut()) {
            XRouterHome.getHomeService()?.loginOut(null)
            ToastUtils.get().shortToast("登录失效了")
            throw HttpResponseException(data.code ?: "", response, "登录失效")
        }
        throw HttpResponseException(data.code ?: "", response, data.msg)
    }
}
