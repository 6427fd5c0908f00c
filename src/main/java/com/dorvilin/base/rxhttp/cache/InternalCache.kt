/*
 * Declares a response store addressed by caller-chosen string keys; get and put may return null,
 * and every method can throw IOException.
 */
package com.dorvilin.base.rxhttp.cache

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/**
 * @description:按key读写响应的缓存
 */
interface InternalCache {

    @Throws(IOException::class)
    fun get(request: Request, key: String): Response?

    /**
     * 返回的Response的body被读完后缓存才写入完成
     */
    @Throws(IOException::class)
    fun put(response: Response, key: String): Response?

    @Throws(IOException::class)
    fun remove(key: String)

    @Throws(IOException::class)
    fun removeAll()

    @Throws(IOException::class)
    fun size(): Long
}
