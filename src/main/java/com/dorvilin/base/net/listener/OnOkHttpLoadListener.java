package com.dorvilin.base.net.listener;

/**
 * 描述：基于OkHttp的网络请求
 */
public interface OnOkHttpLoadListener {

    /**
     * 开始
     */
    public void onStart();

    /**
     * 取消请求
     */
    public void onCancel();

    /**
     * 网络请求异常，错误码，错误信息
     *
     * @param httpCode
     * @param errorMsg
     */
    public void onError(int httpCode, String errorMsg);

}
