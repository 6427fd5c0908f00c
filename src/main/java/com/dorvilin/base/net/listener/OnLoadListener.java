package com.dorvilin.base.net.listener;

import com.dorvilin.base.net.HttpResponse;

/**
 * Text request callbacks; success carries the response body as a String.
 */
public interface OnLoadListener extends OnOkHttpLoadListener {

    /**
     * 数据返回成功
     *
     * @param response 调用过程回调
     * @param result 网络请求body，String格式
     */
    public void onSuccess(HttpResponse response, String result);

}
