/*
 * Holds the state every request builder shares: a header builder, an OkHttp Request.Builder, an
 * ordered parameter list and cache settings. The companion picks the subclass by HTTP method:
 * bodyless for GET and HEAD, body-capable for the rest. Chained setters change this state and
 * return the instance cast to P. Subclasses read the builders in buildRequest, and
 * buildCacheStrategy writes a key built from URL and parameters onto the cache strategy.
 */
package com.dorvilin.base.rxhttp.param

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.cache.CacheMode
import com.dorvilin.base.rxhttp.cache.CacheStrategy

import okhttp3.Headers
import okhttp3.Request

/**
 * Rx网络请求基类封装，主要作用是在baseparam中初始化所有参数
 */
abstract class RxBaseParam<P>(val url: String, val method: Method) : IParam<P>, IRxHttp {

    companion object {

        fun get(url: String): RxNobodyParam {
            return RxNobodyParam(url, Method.GET)
        }

        fun post(url: String): RxPostParam {
            return RxPostParam(url, Method.POST)
        }

        fun put(url: String): RxPostParam {
            return RxPostParam(url, Method.PUT)
        }

        fun delete(url: String): RxPostParam {
            return RxPostParam(url, Method.DELETE)
        }

        fun patch(url: String): RxPostParam {
            return RxPostParam(url, Method.PATCH)
        }

        fun head(url: String): RxNobodyParam {
            return RxNobodyParam(url, Method.HEAD)
        }
    }

    /**
     * header构建器
     */
    val headersBuilder: Headers.Builder by lazy {
        Headers.Builder()
    }

    /**
     * 请求构建器
     */
    val requestBuilder: Request.Builder by lazy {
        Request.Builder()
    }

    /**
     * 参数构建器
     */
    val paramsBuilder: MutableList<KeyValuePair> by lazy {
        ArrayList<KeyValuePair>()
    }

    // 手动传入的缓存key，如果不指定，则走默认的缓存key策略。
    private var _cacheKey = ""

    // 不参与构建缓存key的参数列表
    private val excludeCacheKeyList: MutableList<String> by lazy {
        ArrayList<String>()
    }

    // 自定义IParam处理逻辑，默认开启。
    var isAssemblyEnable = true

    // 自定义okhttp请求缓存策略
    private val cacheStrategy: CacheStrategy by lazy {
        // Resolved from RxHttp.cacheStrategy on first access; onlyCache, onlyNetwork, useCache and
        // buildCacheStrategy all write to this one object.
        RxHttp.cacheStrategy
    }

    /**
     * 生成缓存唯一key，不包含头部信息
     *
     * @return url+key1value1key2value2，除去不参与构建缓存key的参数
     */
    private fun buildCacheKey(): String {
        // A key from cacheKey() wins; otherwise it is rebuilt per call. Example: full URL U,
        // params id=5 and token=abc, token excluded, gives "Uid5". Headers never count.
        if (_cacheKey.isEmpty()) {
            val strBuilder = StringBuilder(RxHttp.getHttpUrl(url))
            paramsBuilder.let {
                it.forEach { kv ->
                    // 跳过不参与构建缓存key的参数
                    if (!excludeCacheKeyList.contains(kv.key)) {
                        // Keys and values are joined with no separator, so id=12 and id1=2 both
                        // give "id12"; order follows insertion order.
                        strBuilder.append(kv.key).append(kv.value)
                    }
                }
            }
            return strBuilder.toString()
        }
        return _cacheKey
    }

    /**
     * 设置参数不参与构建缓存key，如排除token，版本号，设备号等。
     *
     * @param keys 要排除的key
     */
    override fun excludeCacheKey(vararg keys: String): P {
        keys.forEach {
            // Empty strings are skipped; duplicates are kept, which only matters to contains().
            if (it.isNotEmpty()) {
                excludeCacheKeyList.add(it)
            }
        }
        return this as P
    }

    /**
     * 手动设置缓存key (一般用不上，除非默认的缓存key生成策略不满足需求才自定义)
     *
     * @param key 自定义的key
     */
    override fun cacheKey(key: String): P {
        // Passing an empty string brings back the generated key, since buildCacheKey treats empty
        // as unset.
        this._cacheKey = key
        return this as P
    }

    /**
     * 只在本地获取缓存
     *
     * @param cacheValidTimeMillis 缓存有效时间
     */
    override fun onlyCache(cacheValidTimeMillis: Int): P {
        cacheStrategy.cacheMode = CacheMode.ONLY_CACHE
        // Zero or negative input is stored as -1: 0 becomes -1, 60000 stays 60000.
        cacheStrategy.cacheValidTimeMillis = if (cacheValidTimeMillis <= 0) -1 else cacheValidTimeMillis
        return this as P
    }

    /**
     * 只走网络获取
     */
    override fun onlyNetwork(): P {
        cacheStrategy.cacheMode = CacheMode.ONLY_NETWORK
        return this as P
    }

    /**
     * 网络请求失败时读取本地缓存数据
     *
     * @param cacheValidTimeMillis 缓存有效时间
     */
    override fun useCache(cacheValidTimeMillis: Int): P {
        cacheStrategy.cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        cacheStrategy.cacheValidTimeMillis = if (cacheValidTimeMillis <= 0) -1 else cacheValidTimeMillis
        return this as P
    }

    /**
     * 构建缓存策略实体
     *
     * @return 缓存策略实体 [CacheStrategy]
     *
     * 每次构建请求前调用
     */
    override fun buildCacheStrategy(): CacheStrategy {
        // The key is computed at this moment, so parameters or exclusions added later are not
        // reflected until this is called again.
        cacheStrategy.cacheKey = buildCacheKey()

        return cacheStrategy
    }

    override fun setAssemblyEnable(enable: Boolean): P {
        isAssemblyEnable = enable
        return this as P
    }

    /**
     * 获取请求头部
     *
     * @return 请求头部 [Headers]
     */
    override fun getHeaders(): Headers {
        return headersBuilder.build()
    }

    override fun getHeader(key: String): String? {
        return headersBuilder.get(key)
    }

    /**
     * 添加头部
     *
     * @param key 头部键
     * @param value 头部值
     */
    override fun addHeader(key: String, value: String): P {
        headersBuilder.add(key, value)
        return this as P
    }

    /**
     * 添加头部
     *
     * @param line line字符串，格式为key:value
     */
    override fun addHeader(line: String): P {
        val pos = line.indexOf(":")
        // The colon must be at index 2 or later, so "a:b" or ":x" are silently dropped.
        if (pos > 1) {
            headersBuilder.add(line)
        }
        return this as P
    }

    /**
     * 添加头部
     *
     * @param map 头部键值对
     */
    override fun addHeader(map: Map<String, String>): P {
        // add() keeps existing values, so a repeated key gets a second value instead of a
        // replacement; setHeader overwrites.
        for ((k, v) in map) {
            headersBuilder.add(k, v)
        }
        return this as P
    }

    /**
     * 设置头部
     *
     * @param key 头部键 [Headers]
     * @param value 头部值
     *
     * 注： 如果 [key] 已存在，则覆盖已存在的值
     */
    override fun setHeader(key: String, value: String): P {
        headersBuilder.set(key, value)
        return this as P
    }

    /**
     * 删除头部信息
     *
     * @param key 头部键 [key]
     */
    override fun removeHeader(key: String): P {
        headersBuilder.removeAll(key)
        return this as P
    }

    /**
     * 添加参数
     *
     * @param key 键
     * @param value 值
     */
    override fun addParam(key: String, value: Any, isEncoded: Boolean): P {
        // Duplicate keys are kept as separate entries, and every entry reaches the URL and the
        // cache key.
        paramsBuilder.add(KeyValuePair(key, value, isEncoded))
        return this as P
    }

    /**
     * 添加参数
     *
     * @param map 参数键值对
     */
    override fun addParam(map: Map<String, Any>): P {
        // Entries added this way are never URL-encoded, since isEncoded keeps its default false.
        for ((k, v) in map) addParam(k, v)
        return this as P
    }

    /**
     * 删除指定键名为key的键值对
     *
     * @param key 键
     */
    override fun removeParam(key: String): P {
        // Only the first entry with this key goes, as MutableList.remove stops at the first match
        // under KeyValuePair.equals.
        paramsBuilder.remove(KeyValuePair(key))
        return this as P
    }

    /**
     * 设置请求的 tag
     *
     * @param key 请求 tag
     */
    override fun tag(key: Any): P {
        requestBuilder.tag(key)
        return this as P
    }

    override fun <T> tag(type: Class<in T>, tag: T): P {
        requestBuilder.tag(type, tag)
        return this as P
    }
}
