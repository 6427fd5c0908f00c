// Stands in for the Hyphenate IM SDK's com.hyphenate.EMCallBack (result of an IM call).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
