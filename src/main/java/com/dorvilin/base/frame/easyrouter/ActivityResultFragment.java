/*
 * Relays an activity result to a single listener set beforehand, wrapping the request code, result
 * code and data into an ActivityResult.
 */
package com.dorvilin.base.frame.easyrouter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ActivityResultFragment extends Fragment {

    private OnActivityResultListener mListener;

    public void setActivityResultListener(OnActivityResultListener mListener){
        this.mListener = mListener;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null != mListener){
            ActivityResult result = new ActivityResult(requestCode,resultCode,data);
            mListener.onReceiveResult(result);
        }
        // Cleared after every result, even when already null, so each listener fires at most once
        // and must be set again.
        mListener = null;
    }
}
