package com.dorvilin.base.net.listener;

import com.dorvilin.base.net.HttpResponse;

import java.io.File;

/**
 * Download callbacks: progress while bytes arrive, then success with the saved local file.
 */
public interface OnDownloadListener extends OnOkHttpLoadListener {

    /**
     * 下载进度
     *
     * @param current 当前下载字节数
     * @param total 总共字节数
     * @param progress 下载进度
     */
    public void onProgress(long current, long total, float progress);

    /**
     * 下载完成
     *
     * @param response 调用过程回调
     * @param result 下载的本地文件
     */
    public void onSuccess(HttpResponse response, File result);

}
