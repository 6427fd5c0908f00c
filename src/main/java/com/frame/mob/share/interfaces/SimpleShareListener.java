/*
 * Empty implementations of every IShareListener callback, so a subclass overrides only the events
 * it needs. The class is abstract although it declares no abstract method.
 */
package com.frame.mob.share.interfaces;

import com.frame.mob.share.ShareInfo;

public abstract class SimpleShareListener implements IShareListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ShareInfo info) {

    }

    @Override
    public void onCancel(ShareInfo info) {

    }

    @Override
    public void onError(ShareInfo info, Throwable t) {

    }

    @Override
    public void onComplete(ShareInfo info) {

    }
}
