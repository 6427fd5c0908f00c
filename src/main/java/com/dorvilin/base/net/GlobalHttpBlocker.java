/*
 * Single-method hook that turns an AbstractHttpTask into an HttpResponse.
 */
package com.dorvilin.base.net;

import com.dorvilin.base.net.request.AbstractHttpTask;

/**
 * desc   : 全局拦截器
 */
public interface GlobalHttpBlocker {

  HttpResponse processor(AbstractHttpTask httpTask);

}
