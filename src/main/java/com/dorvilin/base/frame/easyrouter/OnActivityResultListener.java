/*
 * Callback that is handed an ActivityResult when a result comes back.
 */
package com.dorvilin.base.frame.easyrouter;

public interface OnActivityResultListener {
    void onReceiveResult(ActivityResult result);
}
