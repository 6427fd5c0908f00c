/*
 * Declares the chained request-builder contract, where every setter returns P, the concrete
 * builder type, so calls can be strung together. Headers, parameters, tags and cache settings are
 * collected first; buildCacheStrategy and buildRequest then turn them into a cache policy and an
 * OkHttp Request.
 */
package com.dorvilin.base.rxhttp.param

import com.dorvilin.base.rxhttp.cache.CacheStrategy

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 请求参数设置接口
 */
interface IParam<P> {

    /**
     * 请求头部相关
     */
    fun getHeaders(): Headers
    fun getHeader(key: String): String?
    fun addHeader(key: String, value: String): P
    fun addHeader(line: String): P
    fun addHeader(map: Map<String, String>): P
    fun setHeader(key: String, value: String): P

    fun removeHeader(key: String): P

    fun addParam(key: String, value: Any, isEncoded: Boolean = false): P
    fun addParam(map: Map<String, Any>): P
    fun removeParam(key: String): P

    fun tag(key: Any): P
    fun <T> tag(type: Class<in T>, tag: T): P

    fun buildRequest(): Request

    fun onlyNetwork(): P
    /**
     * A value of -1 is the default valid time; RxBaseParam stores any value at or below zero as
     * -1.
     */
    fun useCache(cacheValidTimeMillis: Int = -1): P
    fun onlyCache(cacheValidTimeMillis: Int = -1): P
    fun buildCacheStrategy(): CacheStrategy

    fun cacheKey(key: String): P
    fun excludeCacheKey(vararg keys: String): P

    fun setAssemblyEnable(enable: Boolean): P

    // 获取请求内容
    fun getRequestBody(): RequestBody?
}
