package com.dorvilin.base.rxhttp.cache

/**
 * @description:缓存模式
 */
enum class CacheMode {
    //只请求网络
    ONLY_NETWORK,

    //只读取缓存，读取失败抛出CacheReadFailedException
    ONLY_CACHE,

    //请求网络成功则写入缓存，失败时读取缓存
    REQUEST_NETWORK_FAILED_READ_CACHE
}
