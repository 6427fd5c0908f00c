package com.dorvilin.base.rxhttp.exception

import java.io.IOException

/**
 * @description:缓存数据读取失败/解析失败错误
 */
class CacheReadFailedException(override var message: String? = "") : IOException()
