/*
 * Adapter that gives OnLoadListener empty default callbacks, so a subclass overrides only the
 * start, cancel, error or success events it handles.
 */
package com.dorvilin.base.net.listener;

import com.dorvilin.base.net.HttpResponse;

public abstract class SimpleLoadListener implements OnLoadListener {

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
    public void onSuccess(HttpResponse response, String result) {

    }
}
