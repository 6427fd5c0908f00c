package com.dorvilin.base.rxhttp.await

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 失败重试
 *
 * @property times (Int) 重试次数
 * @property period (Long) 重试间隔 默认 0毫秒 重试间隔时间(毫秒)
 * @property test (Function1<Throwable?, Boolean>?) 判断是否需要重试的回调 默认null, 即需要重试
 */
class AwaitRetry<T>(
    private val iAwait: IAwait<T>,
    private var times: Int = 0,
    private val period: Long = 0,
    private val test: ((Throwable?) -> Boolean)? = null
) : IAwait<T> {

    override suspend fun await(): T {
        while (true) {
            try {
                return iAwait.await()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Check the count from before the decrement, so times = 2 allows three calls in
                // all. A null test allows every retry.
                val t = times
                // Int.MAX_VALUE 表示无限重试, 不递减
                if (t != Int.MAX_VALUE) times--
                if ((test?.invoke(e) != false) && t > 0)
                    delay(period)
                else throw e
            }
        }
    }

}
