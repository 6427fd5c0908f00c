/*
 * Base fragment that requires its host to be an ActivityFrame and builds its root view once,
 * either from bindRootView or by inflating getRootViewResID. onCreate passes the arguments to
 * getBundleData before the framework call. onCreateView reuses a cached root by detaching it from
 * any old parent, then calls onInitCreateView on every view creation. It also forwards back and
 * finish to the host and wraps ToastUtils.
 */
package com.dorvilin.base.frame.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvilin.base.frame.activity.ActivityFrame;
import com.dorvilin.base.utils.ToastUtils;
import com.dorvilin.base.utils.ToolUtils;

public abstract class SupportFragment extends Fragment{
    protected View fragmentRootView;
    protected ActivityFrame mActivityFrame;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setViewBefor(context);
    }

    private View inflaterView(LayoutInflater inflate, ViewGroup container,
                              Bundle savedInstanceState) {
        // Any other host, or no host at all, fails with a RuntimeException, so mActivityFrame is
        // set after the first successful onCreateView.
        if (getActivity() != null && getActivity() instanceof ActivityFrame) {
            mActivityFrame = (ActivityFrame) getActivity();
        } else {
            throw new RuntimeException("SupportFragment中获取Activity不是ActivityFrame,请在ActivityFrame中使用");
        }
        View view  = bindRootView(mActivityFrame);
        if (view != null) {
            return view;
        }
        // Inflated with no parent, so the layout parameters of the layout's root element are
        // dropped.
        return inflate.inflate(getRootViewResID(), null);
    }

    public ActivityFrame activity(){
        return mActivityFrame;
    }

    public void onBackPressed() {
        if (mActivityFrame != null){
            mActivityFrame.onBackPressed();
        }
    }

    public void finish() {
        if (mActivityFrame != null && ToolUtils.isNotFinish(mActivityFrame)){
            mActivityFrame.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept across calls until onDestroyView clears it. A reused root is removed
        // from its previous parent, because a view can have only one parent.
        if(fragmentRootView==null) {
            fragmentRootView = inflaterView(inflater, container, savedInstanceState);
        }else{
            ViewGroup parent = (ViewGroup) fragmentRootView.getParent();
            if (parent != null) {
                parent.removeView(fragmentRootView);
            }
        }
        onInitCreateView(fragmentRootView);
        return fragmentRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so subclass fields are filled before the
        // framework's own onCreate work runs.
        if (getArguments() != null) {
            getBundleData(getArguments());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache means a destroyed view is rebuilt fresh next time. The reuse branch
        // in onCreateView therefore applies only when onCreateView runs again without
        // onDestroyView in between.
        fragmentRootView = null;
        super.onDestroyView();
    }

    protected void setViewBefor(Context context) {

    }

    protected void onInitCreateView(View fragmentRootView) {
    }

    protected void onInit(Bundle savedInstanceState, View view) {

    }

    protected void getBundleData(Bundle bundle) {

    }

    /**
     * Searches only the cached root, so it returns null before onCreateView and after
     * onDestroyView.
     */
    public <T extends View> T findViewById(int id) {
        return fragmentRootView != null ? fragmentRootView . findViewById(id) : null;
    }

    protected View bindRootView(Context context){
        return null;
    }

    protected int getRootViewResID(){
        return 0;
    }

    public void shortToast(int strRes) {
        ToastUtils.get().shortToast(strRes);
    }

    public void shortToast(String msg) {
        ToastUtils.get().shortToast(msg);
    }

    public void longToast(String msg) {
        ToastUtils.get().longToast(msg);
    }

    public void longToast(int strRes) {
        ToastUtils.get().longToast(strRes);
    }

    public void cancelToast() {
        ToastUtils.get().cancelToast();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
