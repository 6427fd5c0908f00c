/*
 * Base for custom caches that only fixes the strategy to UseCache.
 */
package com.dorvilin.base.net.cache;

/**
 * 描述：简单的缓存策略
 */
public abstract class SimpleHttpCacheManager implements IHttpCacheManager {

    @Override
    public CacheStrategy setStrategy() {
        return CacheStrategy.UseCache;
    }
}
