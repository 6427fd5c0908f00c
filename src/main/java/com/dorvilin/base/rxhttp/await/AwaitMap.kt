/*
 * Wraps another IAwait and returns block applied to its result; failures pass through untouched.
 */
package com.dorvilin.base.rxhttp.await

/**
 * 结果转换
 */
class AwaitMap<T, R>(private val iAwait: IAwait<T>, private val block: T.() -> R) : IAwait<R> {

    override suspend fun await(): R = iAwait.await().block()
}
