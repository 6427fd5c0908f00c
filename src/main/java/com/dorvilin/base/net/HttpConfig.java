/*
 * Process-wide singleton holding HTTP settings: common headers and parameters, timeout, debug
 * flag, cache manager, request factory, global blocker and TLS options. Setters return the same
 * instance so calls can be chained. client() reads the timeout, certificates, hostname verifier
 * and builder listener once, to build a shared OkHttpClient from RxHttp's client, so later changes
 * to those do not affect it. Monitors are passed straight to HttpMonitor and are not stored here.
 */
package com.dorvilin.base.net;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dorvilin.base.net.cache.IHttpCacheManager;
import com.dorvilin.base.net.cache.NoneHttpCacheManager;
import com.dorvilin.base.net.listener.OnCreateOkHttpBuilderListener;
import com.dorvilin.base.net.monitor.HttpMonitor;
import com.dorvilin.base.net.monitor.HttpMonitorListener;
import com.dorvilin.base.net.request.DefultRequestFactroy;
import com.dorvilin.base.rxhttp.RxHttp;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import okio.Buffer;

/**
 * desc   : 全局配置
 */
public class HttpConfig {
	/**
	 * In seconds, since client() applies it with TimeUnit.SECONDS.
	 */
	private long mTimeout = HttpConfig.Constant.TIME_OUT;
	private List<Part> mCommonParams;
	private DefultRequestFactroy mDefultRequestFactroy;
	/**
	 * Maps a header name to one value, so a repeated name keeps only the last value put.
	 */
	private ArrayMap<String, String> mHaders;
	private boolean isDebug = false;
	/**
	 * The certificate streams are read only when client() first builds the client.
	 */
	private List<InputStream> mCertificateList;
	private HostnameVerifier mHostnameVerifier;
	private static HttpConfig sConfig = new HttpConfig();
	private OnCreateOkHttpBuilderListener mOnCreateOkHttpBuilderListener;
	private IHttpCacheManager mCacheManager = NoneHttpCacheManager.create();//默认HttpCache缓存
	private GlobalHttpBlocker mGlobalHttpBlocker;
	private OkHttpClient mClient;

	private HttpConfig() {
	}

	public static HttpConfig get() {
		return sConfig;
	}

	public void setGlobalHttpBlocker(GlobalHttpBlocker mGlobalHttpBlocker) {
		this.mGlobalHttpBlocker = mGlobalHttpBlocker;
	}

	public GlobalHttpBlocker getGlobalHttpBlocker() {
		return mGlobalHttpBlocker;
	}

	/**
	 * A null manager is ignored, so the cache manager is never null.
	 */
	public HttpConfig setHttpCacheManager(IHttpCacheManager cacheManager) {
		if (cacheManager != null) {
			mCacheManager = cacheManager;
		}
		return this;
	}

	public IHttpCacheManager getCacheManager() {
		return mCacheManager;
	}

	public void setOnCreateOkHttpBuilderListener(
		OnCreateOkHttpBuilderListener l) {
		mOnCreateOkHttpBuilderListener = l;
	}

	public HttpConfig removeMonitor(HttpMonitorListener listener) {
		HttpMonitor.get().removeListener(listener);
		return this;
	}

	public HttpConfig addMonitor(HttpMonitorListener listener) {
		HttpMonitor.get().addListener(listener);
		return this;
	}

	/**
	 * Replaces the list with the given one, which may be null; later addCommonParam calls append
	 * to that same list.
	 */
	public HttpConfig setCommonParams(List<Part> mCommonParams) {
		this.mCommonParams = mCommonParams;
		return this;
	}

	public HttpConfig addCommonParam(Part part) {
		if (part != null) {
			if (mCommonParams == null) {
				mCommonParams = new ArrayList<>();
			}
			mCommonParams.add(part);
		}
		return this;
	}

	/**
	 * Replaces all stored headers, and a null argument just clears them. Headers.get returns the
	 * last value for a name, so only one value per name survives.
	 */
	public HttpConfig setCommonHeaders(Headers headers) {
		if (mHaders == null) {
			mHaders = new ArrayMap<>();
		} else {
			mHaders.clear();
		}
		if (headers != null) {
			Set<String> keySet = headers.names();
			Iterator<String> it = keySet.iterator();
			while (it.hasNext()) {
				String key = it.next();
				mHaders.put(key, headers.get(key));
			}
		}
		return this;
	}

	public HttpConfig addCommonHeader(String name, String value) {
		if (mHaders == null) {
			mHaders = new ArrayMap<>();
		}
		if (!TextUtils.isEmpty(name)) {
			// A null value is stored as an empty string. An empty name is ignored, but the map has
			// still been created.
			mHaders.put(name, (value == null) ? "" : value);
		}
		return this;
	}

	public DefultRequestFactroy getDefultRequestFactroy() {
		return mDefultRequestFactroy;
	}

	public HttpConfig setDefaultRequestFactroy(
		DefultRequestFactroy mDefultRequestFactroy) {
		this.mDefultRequestFactroy = mDefultRequestFactroy;
		return this;
	}

	public HttpConfig addCommonHeader(String name) {
		addCommonHeader(name, "");
		return this;
	}

	public HttpConfig setCommonTimeOut(long timeOut) {
		this.mTimeout = timeOut;
		return this;
	}

	public HttpConfig setDebug(boolean debug) {
		this.isDebug = debug;
		return this;
	}

	/**
	 * Appends to any earlier certificates instead of replacing them, skipping null streams.
	 */
	public HttpConfig setCertificates(InputStream... certificates) {
		if (mCertificateList == null) {
			mCertificateList = new ArrayList<>();
		}
		for (InputStream s : certificates) {
			if (s != null) {
				mCertificateList.add(s);
			}
		}
		return this;
	}

	public HttpConfig setCertificates(String... certificates) {
		if (mCertificateList == null) {
			mCertificateList = new ArrayList<>();
		}
		for (String s : certificates) {
			if (!TextUtils.isEmpty(s)) {
				// Each string becomes an in-memory stream of its UTF-8 bytes, so it is parsed the
				// same way as a stream certificate.
				mCertificateList.add(new Buffer().writeUtf8(s).inputStream());
			}
		}
		return this;
	}

	public HttpConfig setHostnameVerifier(HostnameVerifier hostnameVerifier) {
		this.mHostnameVerifier = hostnameVerifier;
		return this;
	}

	public List<Part> getCommonParams() {
		return mCommonParams;
	}

	/**
	 * Returns null, not an empty Headers object, when no header is stored.
	 */
	public Headers getCommonHeaders() {
		Headers.Builder bd = null;
		if (mHaders != null && !mHaders.isEmpty()) {
			bd = new Headers.Builder();
			Set<Map.Entry<String, String>> entry = mHaders.entrySet();
			Iterator<Map.Entry<String, String>> it = entry.iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> en = it.next();
				bd.add(en.getKey(), en.getValue());
			}
		}
		return bd == null ? null : bd.build();
	}

	/**
	 * 接口开关，正式上线后请置为FALSE
	 */
	public boolean isDebug() {
		return isDebug;
	}

	/**
	 * Builds the client from RxHttp's on first use and keeps it, so the timeout, certificates,
	 * hostname verifier and builder listener must be set before the first request. A timeout left
	 * at TIME_OUT keeps RxHttp's timeouts, as a task's default timeOut does.
	 */
	public synchronized OkHttpClient client() {
		if (mClient == null) {
			OkHttpClient.Builder builder = RxHttp.getOkHttpClient().newBuilder();
			// For example, setCommonTimeOut(30) sets the connect, read and write timeouts each to
			// 30 seconds.
			if (mTimeout != Constant.TIME_OUT) {
				builder.connectTimeout(mTimeout, TimeUnit.SECONDS)
					.readTimeout(mTimeout, TimeUnit.SECONDS)
					.writeTimeout(mTimeout, TimeUnit.SECONDS);
			}
			if (mCertificateList != null && !mCertificateList.isEmpty()) {
				try {
					// Only the given certificates are trusted.
					KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
					// Loading with a null stream sets up an empty store, which has to happen
					// before entries can be set.
					keyStore.load(null, null);
					CertificateFactory factory = CertificateFactory.getInstance("X.509");
					for (int i = 0; i < mCertificateList.size(); i++) {
						// Entries are named by their index, for example 0 and 1 for two
						// certificates, so each alias is unique.
						keyStore.setCertificateEntry(String.valueOf(i), factory.generateCertificate(mCertificateList.get(i)));
					}
					TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					trustManagerFactory.init(keyStore);
					// The first trust manager is cast to the X509 type that OkHttp needs alongside
					// the socket factory.
					X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
					SSLContext sslContext = SSLContext.getInstance("TLS");
					sslContext.init(null, new TrustManager[]{trustManager}, null);
					builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
				} catch (GeneralSecurityException | IOException e) {
					// A certificate or key store error surfaces as an unchecked exception from
					// client(), and mClient stays null, so the next call builds again.
					throw new IllegalStateException(e);
				}
			}
			if (mHostnameVerifier != null) {
				builder.hostnameVerifier(mHostnameVerifier);
			}
			if (mOnCreateOkHttpBuilderListener != null) {
				// The listener runs last, so it can override any option set above.
				mOnCreateOkHttpBuilderListener.createHttpBuilder(builder);
			}
			mClient = builder.build();
		}
		return mClient;
	}

	public interface Constant {
		String TAG = "OkHttpResult";
		long TIME_OUT = 10L;
	}

	public interface ErrorCode {
		int RESPONSE_IS_NULL = -99998;
		int TIME_OUT = -99999;
		int UNKNOW = -99997;
	}
}
