/*
 * Stores and retrieves HTTP responses in a disk LRU cache, keyed by the MD5 hash of a
 * caller-supplied key. A read looks up a snapshot and rebuilds a Response from its metadata
 * stream. A write stores the metadata at once, then returns a copy of the response whose body
 * copies bytes into the cache as the caller reads them. The entry is committed only when that body
 * is read to its end; an I/O error or an early close aborts it.
 */
package com.dorvilin.base.rxhttp.cache

import com.dorvilin.base.utils.MD5
import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.discard
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.Source
import okio.Timeout

/**
 * @description:RxHttp缓存
 */
class CacheManager(directory: File, maxSize: Long) : InternalCache,
    Closeable, Flushable {
    /**
     * Each entry holds ENTRY_COUNT streams, indexed by ENTRY_METADATA and ENTRY_BODY, so these
     * constants must stay consistent with each other.
     */
    private val diskLruCache: DiskLruCache = DiskLruCacheFactory.newDiskLruCache(
        directory,
        APP_VERSION,
        ENTRY_COUNT,
        maxSize
    )

    private fun md5(key: String): String {
        return MD5.getMD5(key)
    }

    /**
     * Returns null on a miss or when any step throws; errors are printed and swallowed, so callers
     * cannot tell a corrupt entry from a missing one.
     */
    override fun get(request: Request, key: String): Response? {
        try {
            val md5 = md5(key)
            val snapshot = diskLruCache[md5]
            if (snapshot != null) {
                try {
                    val entry = Entry(snapshot.getSource(ENTRY_METADATA))
                    return entry.response(request, snapshot)
                } catch (e: Exception) {
                    // The snapshot is closed before rethrowing so its files are released; on
                    // success it stays open for entry.response.
                    snapshot.close()
                    throw e
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    override fun put(response: Response, key: String): Response? {
        val cacheRequest = putResponse(response, key)
        return cacheWritingResponse(cacheRequest, response)
    }

    @Throws(IOException::class)
    private fun putResponse(response: Response, key: String): CacheRequest? {
        val md5 = md5(key)
        // A null editor, for example while another edit of this key is open, means nothing is
        // cached.
        val editor = diskLruCache.edit(md5) ?: return null
        try {
            val entry = Entry(response)
            entry.writeTo(editor)
            return CacheRequestImpl(editor)
        } catch (e: Exception) {
            // A failure while writing metadata aborts the edit so no half-written entry stays;
            // null then makes put return the response uncached.
            abortQuietly(editor)
        }
        return null
    }

    @Throws(IOException::class)
    private fun cacheWritingResponse(cacheRequest: CacheRequest?, response: Response): Response {
        if (cacheRequest == null) {
            return response
        }
        val cacheOut = cacheRequest.body()
        // Without a body there is nothing to write to the cache.
        val body = response.body ?: return response
        val source = body.source()
        val cacheBody : BufferedSink = cacheOut.buffer()
        val cacheWritingSource: Source = object : Source {
            var cacheRequestClosed = false
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                var bytesRead = 0L
                try {
                    // A read error aborts the cache write once, then propagates to the caller.
                    bytesRead = source.read(sink, byteCount)
                } catch (e: IOException) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        cacheRequest.abort() // Failed to write a complete cache response.
                    }
                    throw e
                }
                // At end of stream, closing cacheBody commits the entry; the flag prevents a
                // second commit or abort.
                if (bytesRead == -1L) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        cacheBody.close() // The cache response is complete!
                    }
                    return -1
                }
                // The bytes just read sit at the tail of sink: if sink holds 100 bytes after a
                // 30-byte read, offsets 70 to 99 are copied.
                sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
                // Pushes full segments to the cache file as they fill, so memory stays bounded.
                cacheBody.emitCompleteSegments()
                return bytesRead
            }

            override fun timeout(): Timeout {
                return source.timeout()
            }

            @Throws(IOException::class)
            override fun close() {
                // On early close, discard tries to drain the rest within 100 ms through read,
                // which commits the entry; if draining fails, the incomplete entry is aborted.
                if (!cacheRequestClosed && !this.discard(100, TimeUnit.MILLISECONDS)) {
                    cacheRequestClosed = true;
                    cacheRequest.abort()
                }
                source.close()
            }
        }
        // The new body keeps the original content type and length but reads through
        // cacheWritingSource.
        val contentType = response.header("Content-Type")
        val contentLength: Long = response.body!!.contentLength()
        return response.newBuilder()
            .body(RealResponseBody(contentType, contentLength, cacheWritingSource.buffer()))
            .build()
    }

    @Throws(IOException::class)
    fun initialize() {
        diskLruCache.initialize()
    }

    @Throws(IOException::class)
    private fun delete() {
        diskLruCache.delete()
    }

    @Throws(IOException::class)
    private fun evictAll() {
        diskLruCache.evictAll()
    }

    @Throws(IOException::class)
    override fun remove(key: String) {
        diskLruCache.remove(md5(key))
    }

    @Throws(IOException::class)
    override fun removeAll() {
        // Clears every entry, the same as evictAll.
        diskLruCache.evictAll()
    }

    @Throws(IOException::class)
    override fun size(): Long {
        return diskLruCache.size()
    }

    fun maxSize(): Long {
        return diskLruCache.maxSize
    }


    /**
     * Errors from abort are ignored because the write is already being abandoned.
     */
    private fun abortQuietly(editor: DiskLruCache.Editor) {
        // Give up because the cache cannot be written.
        try {
            editor.abort()
        } catch (ignored: Exception) {
        }
    }

    @Throws(IOException::class)
    override fun close() {
        diskLruCache.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        diskLruCache.flush()
    }

    companion object {
        /**
         * Version of the cache.
         */
        const val APP_VERSION = 20200824

        /**
         * Cache entry number.
         */
        const val ENTRY_COUNT = 2

        /**
         * Cache entry Metadata.
         */
        const val ENTRY_METADATA = 0

        /**
         * Cache entry Body.
         */
        const val ENTRY_BODY = 1
    }

}
