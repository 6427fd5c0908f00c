/*
 * Wraps another IAwait and turns any failure into a value by running map on the thrown exception.
 */
package com.dorvilin.base.rxhttp.await

import kotlin.coroutines.cancellation.CancellationException

/**
 * 出错时由map根据异常返回结果
 */
class AwaitErrorReturn<T>(private val iAwait: IAwait<T>, private val map: Throwable.() -> T) : IAwait<T> {

    override suspend fun await(): T {
        return try {
            iAwait.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled coroutine stays
            // cancelled instead of producing a fallback value.
            throw e
        } catch (e: Throwable) {
            e.map()
        }
    }
}
