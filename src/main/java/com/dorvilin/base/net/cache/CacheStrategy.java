package com.dorvilin.base.net.cache;

/**
 * 缓存策略
 */
public enum CacheStrategy {

    /**
     * 不使用缓存功能
     */
    None,

    /**
     * 使用缓存功能
     */
    UseCache
    ;

}
