/*
 * A cache manager that switches caching off: it reports the None strategy, ignores every save and
 * always reads back an empty string.
 */
package com.dorvilin.base.net.cache;

public class NoneHttpCacheManager implements IHttpCacheManager {

    public static NoneHttpCacheManager create() {
        return new NoneHttpCacheManager();
    }

    @Override
    public CacheStrategy setStrategy() {
        return CacheStrategy.None;
    }

    @Override
    public void saveCache(IHttpCache httpCache, String result) {

    }

    @Override
    public String readCache(IHttpCache httpCache) {
        return "";
    }

}
