/*
 * Lets an IRxHttp request await its data field as one T, parsed by an anonymous SimpleParser.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.rxhttp.param.IRxHttp

/**
 * 自定义通用请求数据格式，返回T类型
 */
inline fun <reified T> IRxHttp.asSimpleClass(): IAwait<T> {
    return toParser(object : SimpleParser<T>() {})
}
