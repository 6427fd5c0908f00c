/*
 * Blocking request whose start returns the HttpResponse directly, with cache hooks.
 */
package com.dorvilin.base.net;

import com.dorvilin.base.net.cache.IHttpCache;

public interface ISyncHttpTask extends IHttpCache {

    String getUrl();

    HttpResponse start();

    void cancelTask();

}
