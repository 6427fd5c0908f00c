package com.dorvilin.base.rxhttp.cache

/**
 * @description:缓存实体
 */
data class CacheStrategy(var cacheMode: CacheMode = CacheMode.ONLY_NETWORK, //缓存模式,默认只请求网络数据
                         var cacheValidTimeMillis: Int = -1, //缓存有效期
                         var cacheKey: String = "") //缓存key
