package com.dorvilin.base.rxhttp.await

/**
 * 出错时由map根据异常返回结果
 */
class AwaitErrorReturn<T>(private val iAwait: IAwait<T>, private val map: Throwable.() -> T) : IAwait<T> {

    override suspend fun await(): T {
        return try {
            iAwait.await()
        } catch (e: Throwable) {
            e.map()
        }
    }
}
