/*
 * Static entry points that send cache writes and reads to the task's own cache manager, or else to
 * the global one from HttpConfig. Saving and reading act only when the chosen manager reports
 * UseCache. Otherwise saving does nothing and reading returns an empty string.
 */
package com.dorvilin.base.net.cache;

import com.dorvilin.base.net.HttpConfig;

/**
 * 描述：缓存管理
 */
public class HttpCacheManager {

    /**
     * 缓存保存
     *
     * @param httpCache
     * @param result
     */
    public static void saveCache(IHttpCache httpCache, String result) {
        IHttpCacheManager cacheManager = getHttpCacheManager(httpCache);
        if (cacheManager != null && cacheManager.setStrategy() == CacheStrategy.UseCache) {
            cacheManager.saveCache(httpCache, result);
        }
    }

    /**
     * 缓存查询
     *
     * @param httpCache
     * @return
     */
    public static String readCache(IHttpCache httpCache) {
        String result = "";
        IHttpCacheManager cacheManager = getHttpCacheManager(httpCache);
        if (cacheManager != null && cacheManager.setStrategy() == CacheStrategy.UseCache) {
            result = cacheManager.readCache(httpCache);
        }
        return result;
    }

    private static IHttpCacheManager getHttpCacheManager(IHttpCache httpCache) {
        // The task's own manager wins over the global one. With neither set, null comes back and
        // both callers skip caching.
        return httpCache.getHttpCacheManager() != null ? httpCache.getHttpCacheManager()
            : HttpConfig.get().getCacheManager() != null ? HttpConfig.get().getCacheManager()
                                                         : null;
    }

}
