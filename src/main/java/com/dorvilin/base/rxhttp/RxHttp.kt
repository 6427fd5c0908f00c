/*
 * A process-wide singleton that holds the HTTP setup: a lazily built OkHttpClient, the cache
 * manager and strategy, an error handler, and parameter-assembly and request-body hooks. It also
 * creates request parameter objects for each HTTP method. Setters return the object so calls can
 * be chained, and other code reads the stored callbacks through the getters. The client built by
 * getOkHttpClient is stored and reused, so setDebug and setDefaultClientConfig only shape it if
 * called before that first build. The cancel methods act only once a client exists.
 */
package com.dorvilin.base.rxhttp

import android.content.Context

import com.dorvilin.base.rxhttp.cache.CacheManager
import com.dorvilin.base.rxhttp.cache.CacheMode
import com.dorvilin.base.rxhttp.cache.CacheStrategy
import com.dorvilin.base.rxhttp.logging.LoggingInterceptor
import com.dorvilin.base.rxhttp.param.IParam
import com.dorvilin.base.rxhttp.param.RxBaseParam
import com.dorvilin.base.utils.FileUtils

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.Request

object RxHttp {

    /**
     * Stays unset until setOkHttpClient or the first getOkHttpClient call, which is why the cancel
     * methods check isInitialized before touching it.
     */
    private lateinit var _okHttpClient: OkHttpClient

    private var _paramAssembly: ((IParam<*>) -> Unit)? = null

    private var _error: ((Throwable?) -> Unit)? = null

    private var _defalutClientConfig: ((OkHttpClient.Builder) -> Unit)? = null

    private var _requestBodyHook: ((IParam<*>, Map<String, String>) -> Unit)? = null

    fun setRequestBodyHook(hook: ((IParam<*>, Map<String, String>) -> Unit)?): RxHttp {
        _requestBodyHook = hook
        return this
    }

    val requestBodyHook get() = _requestBodyHook

    private var _cacheManager: CacheManager? = null

    private var _cacheFile: File? = null

    //缓存配置
    private var _cacheStrategy: CacheStrategy = CacheStrategy(CacheMode.ONLY_NETWORK, -1, "")

    /**
     * Name of the subdirectory created under the app cache directory by the Context overload of
     * setCache.
     */
    private var _cacheFileName: String = "RxHttp0527"

    private var _debug: Boolean = true

    /**
     * 是否开启日志打印
     * @param debug Boolean
     */
    fun setDebug(debug: Boolean) = apply {
        _debug = debug
    }

    /**
     * 获取日志开关
     * @return Boolean
     */
    fun isDebug() = _debug

    /**
     * 自定义OkHttpClient
     */
    fun setOkHttpClient(client: OkHttpClient): RxHttp {
        _okHttpClient = client
        return this
    }

    //配置默认okhttpclient
    fun setDefaultClientConfig(config: ((OkHttpClient.Builder) -> Unit)): RxHttp {
        _defalutClientConfig = config
        return this
    }

    fun getDefaultClientConfig() = _defalutClientConfig

    /**
     * 获取默认OkHttpClient.Builder
     */
    fun getDefaultOkHttpClientBuilder(): OkHttpClient.Builder {
        // The user config runs last, after the 30-second timeouts and the debug logging
        // interceptor, so it can override those timeouts or add more interceptors.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply {
                if (isDebug()) {
                    val interceptor = LoggingInterceptor(tag = "RxHttp")
                    addInterceptor(interceptor)
                }
            }.apply {
                _defalutClientConfig?.invoke(this)
            }
    }

    @JvmStatic
    fun getOkHttpClient() = if (::_okHttpClient.isInitialized) _okHttpClient
    else getDefaultOkHttpClientBuilder().build().apply {
        _okHttpClient = this
    }

    //缓存
    fun setCache(context: Context, maxSize: Long = 10485760): RxHttp {
        // externalCacheDir may be null. The internal cache dir is used then.
        return setCache(File(context.externalCacheDir ?: context.cacheDir, _cacheFileName), maxSize)
    }

    fun setCache(directory: File, maxSize: Long = 10485760): RxHttp {
        _cacheManager = CacheManager(directory, maxSize)
        _cacheFile = directory
        return this
    }

    fun setCacheStrategy(cacheStrategy: CacheStrategy): RxHttp {
        _cacheStrategy = cacheStrategy
        return this
    }

    /**
     * Callers get a copy, so changing the returned strategy does not change the shared default.
     */
    val cacheStrategy get() = _cacheStrategy.copy()

    fun getCacheManager() = _cacheManager

    suspend fun cleanCache() {
        // Does nothing if setCache was never called or the directory is missing.
        if (_cacheFile?.isDirectory == true && _cacheFile?.exists() == true) {
            FileUtils.deleteAllFile(_cacheFile)
        }
    }

    fun setErrorHandler(error: ((Throwable?) -> Unit)): RxHttp {
        _error = error
        return this
    }

    val errorHandler get() = _error

    fun setParamAssembly(params: ((IParam<*>) -> Unit)): RxHttp {
        _paramAssembly = params
        return this
    }

    val paramAssembly get() = _paramAssembly

    fun getHttpUrl(url: String): String {
        return if (url.isNotEmpty()) {
            if (url.lowercase().startsWith("http")) url else "https://$url"
        } else "https://$url"
    }

    /**
     * 根据URL异步Post请求
     * @param url String 完整的url地址
     */
    fun post(url: String) = RxBaseParam.post(url)

    fun head(url: String) = RxBaseParam.head(url)

    /**
     * 根据URL异步Get请求
     * @param url String 完整的url地址
     */
    fun get(url: String) = RxBaseParam.get(url)

    /**
     * 根据URL异步Put请求
     * @param url String 完整的url地址
     */
    fun put(url: String) = RxBaseParam.put(url)

    /**
     * 根据URL异步Patch请求
     * @param url String 完整的url地址
     */
    fun patch(url: String) = RxBaseParam.patch(url)

    /**
     * 根据URL异步Delete请求
     * @param url String 完整的url地址
     */
    fun delete(url: String) = RxBaseParam.delete(url)

    /**
     * Callers pass their own client, so calls are not bound to the shared one.
     */
    fun newCall(client: OkHttpClient, request: Request) = client.newCall(request)

    fun cancelAll() {
        if (::_okHttpClient.isInitialized) {
            _okHttpClient.dispatcher.apply {
                cancelAll()
            }
        }
    }

    /**
     * Matches calls whose request tag equals the given object, in both the queued and the running
     * lists, and skips calls that are already cancelled.
     */
    fun cancelTag(any: Any) {
        if (::_okHttpClient.isInitialized) {
            _okHttpClient.dispatcher.apply {
                queuedCalls().forEach {
                    if (any == it.request().tag() && !it.isCanceled()) {
                        it.cancel()
                    }
                }
                runningCalls().forEach {
                    if (any == it.request().tag() && !it.isCanceled()) {
                        it.cancel()
                    }
                }
            }
        }
    }
}
