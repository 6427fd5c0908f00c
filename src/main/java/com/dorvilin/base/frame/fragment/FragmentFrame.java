/*
 * Adds a loading dialog and optional LoadSir state views on top of the lazy fragment. On first
 * visibility it builds a LoadSir builder, lets subclasses add callbacks, and registers the target
 * returned by setLoadSirTarget. Each showLoading replaces the loading dialog, and the dialog is
 * dismissed on pause.
 */
package com.dorvilin.base.frame.fragment;

import com.dorvilin.base.frame.dialog.CustomProgressDialog;
import com.dorvilin.base.frame.dialog.ILoadingDialog;
import com.dorvilin.base.utils.ToolUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

public abstract class FragmentFrame extends BaseLazyFragment {
    protected ILoadingDialog mLoadingDialog;

    protected LoadSir.Builder mLoadBuilder;

    protected LoadService mLoadService;

    @Override
    protected void onFirstUserVisible() {
        // LoadSir stays off unless a subclass returns a non-null target from setLoadSirTarget,
        // which isOpenLoadSir checks.
        if (isOpenLoadSir()) {
            mLoadBuilder = createLoadSirBuilder();
            if (null != mLoadBuilder) {
                addLoadSirCallBack(mLoadBuilder);
                mLoadService = mLoadBuilder.build().register(setLoadSirTarget(), setOnReloadListener());
            }
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancel) {
        // Any earlier dialog is dismissed first, so only one is held. A null from setLoadingDialog
        // means nothing is shown.
        dismissLoading();
        mLoadingDialog = setLoadingDialog();
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancel(cancel).showDialog(getChildFragmentManager());
        }
    }

    public void dismissLoading() {
        // Only CustomProgressDialog instances are dismissed, and only while showing. The
        // reference is cleared either way.
        if (mLoadingDialog != null&&(mLoadingDialog instanceof CustomProgressDialog)) {
            CustomProgressDialog progressDialog = (CustomProgressDialog) mLoadingDialog;
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        mLoadingDialog = null;
    }

    public ILoadingDialog setLoadingDialog() {
        // Returns null when ToolUtils.isNotFinish rejects the activity, which showLoading treats
        // as no dialog.
        if (ToolUtils.isNotFinish(getActivity())){
            CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity());
            progressDialog.setOwnerActivity(getActivity());
            return progressDialog;
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs after super.onPause, which in the onResume lazy mode has already sent
        // onUserInvisible.
        dismissLoading();
    }

    protected LoadSir.Builder createLoadSirBuilder() {
        return new LoadSir.Builder();
    }

    public void addLoadSirCallBack(LoadSir.Builder builder) {
        //TODO 在此处可添加自定义Callback，添加后会自动生效，例：builder.addCallback(new ErrorCallback());
    }

    public Object setLoadSirTarget(){
        //默认不使用LoadSir功能
        return null;
    }

    public Callback.OnReloadListener setOnReloadListener(){
        return null;
    }

    public boolean isOpenLoadSir() {
        return null != setLoadSirTarget();
    }
}
