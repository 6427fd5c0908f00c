/*
 * Runs an IRxHttp request as a suspend call on Dispatchers.IO and hands the reply to a parser.
 * Each await builds a fresh request and cache strategy. The cache mode then picks cache only,
 * network only, or network with a cache fallback. Network calls go through OkHttp's enqueue and
 * are cancelled with the coroutine.
 */
package com.dorvilin.base.rxhttp.await

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.cache.CacheMode
import com.dorvilin.base.rxhttp.cache.CacheStrategy
import com.dorvilin.base.rxhttp.exception.CacheReadFailedException
import com.dorvilin.base.rxhttp.param.IParam
import com.dorvilin.base.rxhttp.param.IRxHttp
import com.dorvilin.base.rxhttp.parse.DefaultParser
import com.dorvilin.base.rxhttp.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

fun <T> IRxHttp.toParser(parser: Parser<T>): IAwait<T> = AwaitImpl(this, parser)

fun IRxHttp.asString(): IAwait<String> = toParser(object : DefaultParser<String>() {})

/**
 * 每次await都重新构建请求并执行(retry会再次调用)，按缓存策略读写缓存，再交给parser解析
 */
class AwaitImpl<T>(private val iRxHttp: IRxHttp, private val parser: Parser<T>) : IAwait<T> {

    override suspend fun await(): T = withContext(Dispatchers.IO) {
        // The request object must also be an IParam, or this cast throws ClassCastException.
        val param = iRxHttp as IParam<*>
        val request = param.buildRequest()
        val strategy = param.buildCacheStrategy()
        val response = when (strategy.cacheMode) {
            CacheMode.ONLY_CACHE -> readCache(request, strategy)
                ?: throw CacheReadFailedException("No cached response for ${strategy.cacheKey}")
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE -> try {
                val networkResponse = execute(request)
                val cacheManager = RxHttp.getCacheManager()
                // Only successful responses are cached, and only when a cache manager is set; the
                // response from put replaces the network one unless put returns null.
                if (cacheManager != null && networkResponse.isSuccessful) {
                    cacheManager.put(networkResponse, strategy.cacheKey) ?: networkResponse
                } else networkResponse
            } catch (e: IOException) {
                // Only IOException falls back to the cache; when no valid entry exists, the
                // original network error is rethrown.
                readCache(request, strategy) ?: throw e
            }
            else -> execute(request)
        }
        parser.onParse(response)
    }

    //超过有效期(大于0时)的缓存视为无缓存
    private fun readCache(request: Request, strategy: CacheStrategy): Response? {
        val response = RxHttp.getCacheManager()?.get(request, strategy.cacheKey) ?: return null
        val validTime = strategy.cacheValidTimeMillis
        // Example: valid time 60000, received at 1000, now 70000 gives 69000 > 60000, so the entry
        // counts as missing; a valid time of 0 or less never expires.
        if (validTime > 0 && System.currentTimeMillis() - response.receivedResponseAtMillis > validTime) {
            response.close()
            return null
        }
        return response
    }

    //协程取消时取消请求
    private suspend fun execute(request: Request): Response = suspendCancellableCoroutine { continuation ->
        val call = RxHttp.getOkHttpClient().newCall(request)
        // Registered before enqueue so that cancelling the coroutine also cancels the OkHttp call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }
        })
    }
}
