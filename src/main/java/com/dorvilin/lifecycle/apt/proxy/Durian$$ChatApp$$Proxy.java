/*
 * Exposes ChatApp through the IAppLike interface by holding one ChatApp instance and passing each
 * lifecycle and query call straight to it, returning its results unchanged.
 */
package com.dorvilin.lifecycle.apt.proxy;

import android.app.Application;

import com.dorvilin.app.lifecycle.api.IAppLike;
import com.frame.message.ChatApp;

/**
 * AppLike代理类，所有调用转发给 ChatApp
 */
public class Durian$$ChatApp$$Proxy implements IAppLike {

    /**
     * Created once with the proxy; every call goes to this same instance, so ChatApp's state
     * carries over between calls.
     */
    private IAppLike mAppLike = new ChatApp();

    @Override
    public void onCreate(Application application) {
        this.mAppLike.onCreate(application);
    }

    @Override
    public int getPriority() {
        return this.mAppLike.getPriority();
    }

    @Override
    public void onTerminate() {
        this.mAppLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        this.mAppLike.onLowMemory();
    }

    @Override
    public boolean isOpenMultiProcessInit() {
        return this.mAppLike.isOpenMultiProcessInit();
    }

}
