/*
 * Suspends for the given milliseconds, then returns the wrapped IAwait's result unchanged.
 */
package com.dorvilin.base.rxhttp.await

import kotlinx.coroutines.delay

/**
 * 在awite前延迟
 *
 */
class AwaitStartDelay<T>(private val iAwait: IAwait<T>, private val delay: Long) : IAwait<T> {

    override suspend fun await(): T {
        delay(delay)
        return iAwait.await()
    }

}
