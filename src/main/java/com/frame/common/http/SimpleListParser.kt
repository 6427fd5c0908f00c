/*
 * Turns a JSON response carrying code, msg and data into a List of T. The body is read once as a
 * string and reused for both parses, since an OkHttp body can be consumed only once. The code then
 * picks success, logout or error, and only the success path converts the data field.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.dorvilin.base.rxhttp.parse.DefaultListParser
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import okhttp3.Response

open class SimpleListParser<T> : DefaultListParser<T>() {
    override fun onParse(response: Response): List<T> {
        checkResponse(response)
        val data = response.body?.string() ?: ""
        val simpleResponse = GsonUtils.toBean(data, SimpleResponse::class.java)
        return if (simpleResponse.isSuccess()) {
            val result = GsonUtils.optString(data, "data")
            convertList(result)
        } else if (simpleResponse.isLoginOut()){
            XRouterHome.getHomeService()?.loginOut(null)
            ToastUtils.get().shortToast("登录失效了")
            throw HttpResponseException(simpleResponse.code?:"", response, "登录失效")
        } else {
            throw HttpResponseException(simpleResponse.code?:"", response, simpleResponse.msg)
        }
    }
}
