/*
 * Builds GET and HEAD requests, which carry no body, by putting every parameter into the URL query
 * string. buildRequest first lets RxHttp.paramAssembly change this builder when assembly is
 * enabled. It then passes a key-to-string copy of the parameters to RxHttp.requestBodyHook and
 * finally sets the headers and the full URL on the shared Request.Builder.
 */
package com.dorvilin.base.rxhttp.param

import com.dorvilin.base.net.Utils
import com.dorvilin.base.rxhttp.RxHttp

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import okhttp3.Request
import okhttp3.RequestBody

class RxNobodyParam(url: String, method: Method) :
        RxBaseParam<RxNobodyParam>(url, method) {

    override fun getRequestBody(): RequestBody? {
        return null
    }

    override fun buildRequest(): Request {
        if (isAssemblyEnable) {
            RxHttp.paramAssembly?.invoke(this)
        }

        // A later duplicate key overwrites an earlier one in this copy, so the hook sees one value
        // per key while the URL keeps every entry.
        val paramsTemp = LinkedHashMap<String, String>()
        paramsBuilder.forEach { kv ->
            paramsTemp[kv.key] = kv.value.toString()
        }

        // 将参数副本交给requestBodyHook处理
        RxHttp.requestBodyHook?.invoke(this, paramsTemp)

        val requestBuilder = requestBuilder
                .headers(headersBuilder.build())
                .url(getFullUrl(RxHttp.getHttpUrl(url)))

        if (method.isGet()) {
            requestBuilder.get()
        } else if (method.isHead()) {
            requestBuilder.head()
        } else {
            // Any other method fails here, when the request is built, not when the builder is
            // created.
            throw IllegalArgumentException("This method($method) not support!!!")
        }
        return requestBuilder.build()
    }

    private fun utf8Encoder(text: String): String {
        try {
            return URLEncoder.encode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Utils.eLog(e)
            return ""
        }

    }

    private fun getFullUrl(url: String): String {
        val sb = StringBuffer()
        sb.append(url)

        // 如果url中没有带参数，则在末尾追加上？
        if (paramsBuilder.isNotEmpty()) {
            // Example: "a/b" becomes "a/b?", "a/b?x=1" becomes "a/b?x=1&", "a/b?" is left as it
            // is; with no parameters nothing is added.
            if (sb.indexOf("?", 0) < 0) sb.append("?")
            else if (!sb.endsWith('?') && !sb.endsWith('&')) sb.append("&")
        }
        // 将paramBuilder中的参数取出拼接在路径中
        for ((idx, e) in paramsBuilder.withIndex()) {
            sb.append(e.key).append("=")

            val text = if (e.isEncoded) {
                utf8Encoder(e.value.toString())
            } else {
                e.value.toString()
            }

            sb.append(text)

            if (idx + 1 != paramsBuilder.size) sb.append("&")
        }

        return sb.toString()
    }
}
