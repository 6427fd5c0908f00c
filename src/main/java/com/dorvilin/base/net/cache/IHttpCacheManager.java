package com.dorvilin.base.net.cache;

/**
 * 描述：缓存管理基类
 */
public interface IHttpCacheManager {

    /**
     * 缓存使用策略
     *
     * @return
     */
    public CacheStrategy setStrategy();

    /**
     * 保存缓存
     *
     * @param httpCache
     * @param result
     */
    public void saveCache(IHttpCache httpCache, String result);

    /**
     * 读取缓存
     *
     * @param httpCache
     * @return
     */
    public String readCache(IHttpCache httpCache);
}
