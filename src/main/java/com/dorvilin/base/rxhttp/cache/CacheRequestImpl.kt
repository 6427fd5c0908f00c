/*
 * Streams a response body into an open DiskLruCache edit. Bytes written through body go to
 * ENTRY_BODY; closing body commits the edit and abort discards it. The done flag is guarded by the
 * same instance lock in both paths, so only the first of close or abort takes effect.
 */
package com.dorvilin.base.rxhttp.cache

import java.io.IOException
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingSink
import okio.Sink

/**
 * @description:写入缓存body，关闭body时提交，abort时放弃
 */
class CacheRequestImpl(private val editor: DiskLruCache.Editor) : CacheRequest {
    private var done = false
    private val cacheOut: Sink = editor.newSink(CacheManager.ENTRY_BODY)
    private val body: Sink = object : ForwardingSink(cacheOut) {
        @Throws(IOException::class)
        override fun close() {
            synchronized(this@CacheRequestImpl) {
                if (done) return
                done = true
            }
            super.close()
            editor.commit()
        }
    }

    override fun body(): Sink = body

    override fun abort() {
        synchronized(this) {
            if (done) return
            done = true
        }
        try {
            cacheOut.close()
            editor.abort()
        } catch (ignored: IOException) {
        }
    }
}
