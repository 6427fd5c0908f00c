/*
 * Default IAppLike that runs only in the main process at priority 0 and ignores terminate and
 * low-memory callbacks, leaving subclasses to supply onCreate.
 */
package com.dorvilin.app.lifecycle.api;

public abstract class BaseAppLike implements IAppLike {
    @Override
    public boolean isOpenMultiProcessInit() {
        return false;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
