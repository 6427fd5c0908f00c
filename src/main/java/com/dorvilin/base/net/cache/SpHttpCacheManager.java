/*
 * A cache manager that stores response bodies in a named store obtained from SPUtils. Each entry
 * is keyed by the MD5 of the URL joined with the cache key, and the manager always reports
 * UseCache.
 */
package com.dorvilin.base.net.cache;

import com.dorvilin.base.utils.MD5;
import com.dorvilin.base.utils.SPUtils;
import com.dorvilin.base.utils.StringUtils;

/**
 * 描述：基于SharedPreferences的缓存方案
 */
public class SpHttpCacheManager implements IHttpCacheManager {

    private String fileName = "COMPONENT_HTTP_CACHE_MANAGER_001";

    public SpHttpCacheManager() {
    }

    public SpHttpCacheManager(String filename) {
        // A name that StringUtils counts as empty keeps the default file name.
        if (StringUtils.isNotEmpty(filename)) {
            this.fileName = filename;
        }
    }

    public static SpHttpCacheManager create(String filename) {
        return new SpHttpCacheManager(filename);
    }

    public static SpHttpCacheManager create() {
        return new SpHttpCacheManager();
    }

    @Override
    public void saveCache(IHttpCache httpCache, String result) {
        // Save and read build the key in the same way, by hashing the URL and cache key joined
        // together. Changing either formula leaves existing entries unreachable.
        String saveKey = MD5.getMD5(httpCache.getCacheUrl() + httpCache.getCacheKey());
        SPUtils.get(fileName).write(saveKey, result);
    }

    @Override
    public String readCache(IHttpCache httpCache) {
        String saveKey = MD5.getMD5(httpCache.getCacheUrl() + httpCache.getCacheKey());
        return SPUtils.get(fileName).readString(saveKey);
    }

    @Override
    public CacheStrategy setStrategy() {
        return CacheStrategy.UseCache;
    }
}
