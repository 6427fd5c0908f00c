@file:JvmName("IAwaitKt")

package com.dorvilin.base.rxhttp.await

import com.dorvilin.base.rxhttp.RxHttp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

fun <T, R> IAwait<T>.map(block: T.() -> R): IAwait<R> = AwaitMap(this, block)

/**
 * 超时
 *
 */
fun <T> IAwait<T>.timeout(timeoutMillis: Long): IAwait<T> = AwaitTimeout(this, timeoutMillis)

/**
 * 失败重试
 * @param times (Int) 重试次数
 * @param period (Long) 重试间隔 默认 0毫秒
 * @param test (Function1<Throwable?, Boolean>?) 判断是否需要重试的回调
 */
fun <T> IAwait<T>.retry(
    times: Int = Int.MAX_VALUE,
    period: Long = 0L,
    test: ((Throwable?) -> Boolean)? = null
): IAwait<T> = AwaitRetry(this, times, period, test)

/**
 * 错误时返回默认results
 * @param map (Throwable.() -> T)
 * @return IAwait<T>
 */
fun <T> IAwait<T>.errorReturn(map: Throwable.() -> T): IAwait<T> = AwaitErrorReturn(this, map)

/**
 * 执行async
 *
 * @receiver IAwait<T>
 */
suspend fun <T> IAwait<T>.async(): Deferred<T> {
    // supervisorScope waits for the IO child, so the Deferred comes back already complete. A
    // failure stays inside it and is thrown by await rather than cancelling the caller.
    return supervisorScope {
        async(Dispatchers.IO) {
            await()
        }
    }
}

/**
 * 开始执行await()方法，并捕获异常返回 null
 * @receiver IAwait<T>
 */
suspend fun <T> IAwait<T>.tryAwait(errorBlock: ((Throwable?) -> Unit)? = null): T? {
    try {
        return async().await()
    } catch (e: Throwable) {
        // The failure goes to errorBlock, or else to RxHttp.errorHandler, on Main. The scope waits
        // for that handler to finish before null is returned.
        supervisorScope {
            launch(Dispatchers.Main) {
                if (errorBlock != null) {
                    errorBlock.invoke(e)
                } else if (RxHttp.errorHandler != null) {
                    RxHttp.errorHandler?.invoke(e)
                }
            }
        }
    }
    return null
}

/**
 * 在await()前延迟
 * @param delay (Long) 延迟时间 ms
 */
fun <T> IAwait<T>.startDelay(delay: Long): IAwait<T> = AwaitStartDelay(this, delay)

/**
 * 在await()后延迟
 * @param delay (Long) 延迟时间 ms
 */
fun <T> IAwait<T>.afterdelay(delay: Long): IAwait<T> = AwaitAfterDelay(this, delay)
