/*
 * OkHttp interceptor that writes each call to Logcat under tag. Before proceeding it logs the
 * request line and body. Afterwards it logs the status, URL, elapsed milliseconds and response
 * body, or, when the chain throws IOException, an error line before rethrowing.
 */
package com.dorvilin.base.rxhttp.logging

import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 打印请求(方法、url、body)与响应(状态码、耗时、body)，不消费响应body
 */
class LoggingInterceptor(private val tag: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(tag, "--> ${request.method} ${request.url}${requestBody(request)}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.e(tag, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        // peekBody copies at most MAX_BODY bytes, 1 MiB, and leaves the real body unread for the
        // caller; longer bodies appear cut off in the log.
        Log.d(tag, "<-- ${response.code} ${request.url} (${tookMs}ms)\n${response.peekBody(MAX_BODY).string()}")
        return response
    }

    private fun requestBody(request: Request): String {
        val body = request.body ?: return ""
        // Multipart bodies are only marked, not printed; other bodies are written out in full as
        // UTF-8 text.
        if (body is MultipartBody) return " (multipart)"
        val buffer = Buffer()
        body.writeTo(buffer)
        return "\n" + buffer.readUtf8()
    }

    companion object {
        private const val MAX_BODY = 1024L * 1024
    }
}
