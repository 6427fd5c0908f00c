/*
 * Adds asEmptyData to any IRxHttp builder, parsing the response with a String-typed
 * EmptyDataParser.
 */
package com.frame.common.http

import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.rxhttp.param.IRxHttp

fun IRxHttp.asEmptyData(): IAwait<String> {
    return this.toParser(object : EmptyDataParser<String>() {})
}
