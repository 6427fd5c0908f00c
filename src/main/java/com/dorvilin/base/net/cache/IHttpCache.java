package com.dorvilin.base.net.cache;

/**
 * 描述：网络接口标识
 */
public interface IHttpCache {

    /**
     * 网络接口的Url
     *
     * @return
     */
    public String getCacheUrl();

    /**
     * 缓存使用的key
     *
     * @return
     */
    public String getCacheKey();

    /**
     * 缓存处理类
     *
     * @return
     */
    public IHttpCacheManager getHttpCacheManager();

}
