/*
 * Converts a cached response's status line, headers and timestamps to and from a line-based text
 * file, while the body lives in a separate entry file. One constructor parses the saved text and
 * the other copies a live Response. writeTo saves, and response rebuilds a Response whose body
 * streams from a DiskLruCache snapshot.
 */
package com.dorvilin.base.rxhttp.cache

import java.io.IOException
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.http.RealResponseBody
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * @description:缓存条目的元数据(状态行、响应头、时间)，body单独存放
 * 每行一项：protocol、code、message、响应头行数、各响应头、发送时间、接收时间
 */
class Entry {
    private val protocol: Protocol
    private val code: Int
    private val message: String
    private val headers: Headers
    private val sentRequestMillis: Long
    private val receivedResponseMillis: Long

    @Throws(IOException::class)
    constructor(rawSource: Source) {
        // use closes the source even when parsing fails; readUtf8LineStrict throws EOFException on
        // a missing line, so a truncated file fails instead of giving partial data.
        rawSource.buffer().use { source ->
            protocol = Protocol.get(source.readUtf8LineStrict())
            code = source.readUtf8LineStrict().toInt()
            message = source.readUtf8LineStrict()
            val builder = Headers.Builder()
            // The count line comes first, then that many header lines; for example 2 reads two
            // lines such as Content-Type: text/plain, each split by Headers.Builder at its first
            // colon.
            repeat(source.readUtf8LineStrict().toInt()) { builder.add(source.readUtf8LineStrict()) }
            headers = builder.build()
            sentRequestMillis = source.readUtf8LineStrict().toLong()
            receivedResponseMillis = source.readUtf8LineStrict().toLong()
        }
    }

    constructor(response: Response) {
        protocol = response.protocol
        code = response.code
        message = response.message
        headers = response.headers
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
    }

    @Throws(IOException::class)
    fun writeTo(editor: DiskLruCache.Editor) {
        editor.newSink(CacheManager.ENTRY_METADATA).buffer().use { sink ->
            sink.writeUtf8(protocol.toString()).writeByte('\n'.code)
            sink.writeUtf8(code.toString()).writeByte('\n'.code)
            sink.writeUtf8(message).writeByte('\n'.code)
            sink.writeUtf8(headers.size.toString()).writeByte('\n'.code)
            for (i in 0 until headers.size) {
                sink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeByte('\n'.code)
            }
            sink.writeUtf8(sentRequestMillis.toString()).writeByte('\n'.code)
            sink.writeUtf8(receivedResponseMillis.toString()).writeByte('\n'.code)
        }
    }

    /**
     * body读自snapshot，body关闭时snapshot一起关闭
     */
    fun response(request: Request, snapshot: DiskLruCache.Snapshot): Response {
        // Closing the body also closes the snapshot, releasing the entry once the caller is done
        // reading.
        val bodySource = object : ForwardingSource(snapshot.getSource(CacheManager.ENTRY_BODY)) {
            @Throws(IOException::class)
            override fun close() {
                snapshot.close()
                super.close()
            }
        }
        // Length comes from the stored body file; Content-Type is null when the saved headers lack
        // it.
        val body = RealResponseBody(
            headers["Content-Type"],
            snapshot.getLength(CacheManager.ENTRY_BODY),
            bodySource.buffer()
        )
        return Response.Builder()
            .request(request)
            .protocol(protocol)
            .code(code)
            .message(message)
            .headers(headers)
            .body(body)
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(receivedResponseMillis)
            .build()
    }
}
