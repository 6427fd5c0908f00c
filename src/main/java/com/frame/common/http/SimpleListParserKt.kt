/*
 * Lets an IRxHttp request await its data field as a List of T, parsed by an anonymous
 * SimpleListParser.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.rxhttp.param.IRxHttp

/**
 * 自定义通用请求数据格式，返回T类型 集合形式
 */
inline fun <reified T> IRxHttp.asSimpleListClass(): IAwait<List<T>> {
    return toParser(object : SimpleListParser<T>() {})
}
