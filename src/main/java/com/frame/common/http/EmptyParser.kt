/*
 * Parses calls whose payload is ignored: success yields an empty string, a logged-out code logs
 * the user out, shows a toast and throws, and any other failure throws with the server's code and
 * message.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.dorvilin.base.rxhttp.parse.DefaultParser
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome

import okhttp3.Response

/**
 * 接口返回的数据为空
 */
open class EmptyParser<T> : DefaultParser<T>() {
    override fun onParse(response: Response): T {
        checkResponse(response)
        val result = response.body?.string() ?: ""
        val data = GsonUtils.toBean(result,  SimpleResponse::class.java)
        if (data.isSuccess()) {
            // Body data is discarded; the unchecked cast means a non-String T fails later at the
            // caller.
            return "" as T
        } else if (data.isLoginOut()) {
            XRouterHome.getHomeService()?.loginOut(null)
            ToastUtils.get().shortToast("登录失效了")
            throw HttpResponseException(data.code ?: "", response, "登录失效")
        }
        throw HttpResponseException(data.code ?: "", response, data.msg)
    }

}
