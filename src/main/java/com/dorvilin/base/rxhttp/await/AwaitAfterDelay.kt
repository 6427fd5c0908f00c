/*
 * Wraps another IAwait so its result is returned only after pausing delay milliseconds; if the
 * inner await throws, no pause happens.
 */
package com.dorvilin.base.rxhttp.await

import kotlinx.coroutines.delay

/**
 * 在await后延迟
 */
class AwaitAfterDelay<T>(private val iAwait: IAwait<T>, private val delay: Long) : IAwait<T> {

    override suspend fun await(): T {
        val result = iAwait.await()
        delay(delay)
        return result
    }
}
