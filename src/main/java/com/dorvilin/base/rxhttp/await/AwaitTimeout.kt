/*
 * Limits how long the wrapped IAwait may run, using withTimeout.
 */
package com.dorvilin.base.rxhttp.await

import kotlinx.coroutines.withTimeout

/**
 * 超时
 *
 * @property timeoutMillis timeout超时 毫秒
 */
class AwaitTimeout<T>(
    private val iAwait: IAwait<T>,
    private var timeoutMillis: Long = 0
) : IAwait<T> {

    override suspend fun await(): T {
        // On expiry withTimeout throws TimeoutCancellationException, and the default 0 times out
        // immediately.
        return withTimeout(timeoutMillis) {
            return@withTimeout iAwait.await()
        }
    }
}
