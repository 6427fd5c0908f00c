/*
 * A suspending operation with one result, which wrappers like AwaitTimeout decorate by delegation.
 */
package com.dorvilin.base.rxhttp.await

/**
 * 挂起操作回调
 *
 */
interface IAwait<T> {

    suspend fun await(): T
}
