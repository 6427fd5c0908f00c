/*
 * Adapter for OnDownloadListener that gives every callback an empty body, so subclasses override
 * only the events they need. It is abstract although it declares no abstract method.
 */
package com.dorvilin.base.net.listener;

import com.dorvilin.base.net.HttpResponse;

import java.io.File;

public abstract class SimpleDownloadListener implements OnDownloadListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int httpCode, String errorMsg) {

    }

    @Override
    public void onProgress(long current, long total, float progress) {

    }

    @Override
    public void onSuccess(HttpResponse response, File result) {

    }
}
