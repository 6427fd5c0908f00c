// Stands in for the Hyphenate demo app's OnResourceParseCallback: what to do with a repository Resource.
package com.hyphenate.easeim.common.interfaceOrImplement;

public abstract class OnResourceParseCallback<T> {
    public boolean hideErrorMsg;

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    public void hideLoading() {
    }
}
