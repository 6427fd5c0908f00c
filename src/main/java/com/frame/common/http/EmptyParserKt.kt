/*
 * Turns a request into an awaitable String that EmptyParser makes empty on success.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.rxhttp.param.IRxHttp

/**
 * 接口返回的数据为空
 */
fun IRxHttp.asEmpty(): IAwait<String> {
    return toParser(object : EmptyParser<String>() {})
}
