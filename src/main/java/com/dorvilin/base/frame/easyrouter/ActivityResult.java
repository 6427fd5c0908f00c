package com.dorvilin.base.frame.easyrouter;

import android.app.Activity;
import android.content.Intent;

/**
 * The result that a screen opened through EasyRouter handed back.
 */
public class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK;
    }

    /**
     * True when the result is OK and its data carries the key.
     */
    public boolean isSuccess(String key) {
        return isSuccess() && data != null && data.hasExtra(key);
    }

    public Intent getData() {
        return data;
    }
}
