package com.dorvilin.base.frame.easyrouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Builds the result Intent of a screen opened for a result and hands it back.
 */
public class IntentBuilder {
    private final Activity mActivity;
    private final Intent mIntent = new Intent();

    private IntentBuilder(Activity activity) {
        mActivity = activity;
    }

    public static IntentBuilder builder(Activity activity) {
        return new IntentBuilder(activity);
    }

    public IntentBuilder with(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder with(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder with(String key, Parcelable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /**
     * Sets RESULT_OK with the built Intent and finishes the activity. Does nothing without one.
     */
    public void setResult() {
        if (mActivity != null) {
            mActivity.setResult(Activity.RESULT_OK, mIntent);
            mActivity.finish();
        }
    }
}
