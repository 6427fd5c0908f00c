/*
 * Base activity whose onCreate calls overridable hooks to build the screen and keeps the title
 * bar, loading dialog and LoadSir service it makes in fields for later calls. Subclasses override
 * the hooks rather than onCreate. The loading dialog is replaced on each showLoading and cleared
 * by dismissLoading, which onDestroy also calls.
 */
package com.dorvilin.base.frame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvilin.base.frame.IActivityStack;
import com.dorvilin.base.frame.dialog.CustomProgressDialog;
import com.dorvilin.base.frame.dialog.ILoadingDialog;
import com.dorvilin.base.frame.easyrouter.EasyRouter;
import com.dorvilin.base.frame.fragment.SupportFragment;
import com.dorvilin.base.frame.titlebar.ISuperTitleBar;
import com.dorvilin.base.frame.titlebar.TitleBarSupport;
import com.dorvilin.base.utils.ToolUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of every screen. onCreate runs, in order: getIntentData, ARouter injection, the content
 * view (bindRootView, else getRootViewResID) under the title bar of bindSuperTitleBar, LoadSir on
 * setLoadSirTarget, then onInitStart. Activities are tracked by ActivityStack.
 */
public abstract class ActivityFrame extends AppCompatActivity implements IActivityStack {
    /**
     * Set in onCreate from bindSuperTitleBar; when non-null it is unbound in onDestroy.
     */
    protected ISuperTitleBar mSuperTitleBar;
    protected ILoadingDialog mLoadingDialog;
    protected LoadSir.Builder mLoadBuilder;
    /**
     * Stays null unless isOpenLoadSir was true and createLoadSirBuilder returned a builder.
     */
    protected LoadService mLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view hooks, so bindRootView and getRootViewResID can use data read from
        // the Intent.
        getIntentData(getIntent());
        if (isOpenARouterInject()) {
            EasyRouter.inject(this);
        }
        View view = bindRootView();
        // A resource ID of 0 means no layout. getRootViewResID is called again on the next line,
        // and the layout is inflated with no parent.
        if (view == null && getRootViewResID() != 0) {
            view = getLayoutInflater().inflate(getRootViewResID(), null);
        }
        mSuperTitleBar = bindSuperTitleBar();
        if (mSuperTitleBar != null) {
            // A screen without content still gets its title bar bound, e.g. for the status bar.
            new TitleBarSupport().bind(this, mSuperTitleBar, view != null ? view : new FrameLayout(this));
        } else if (view != null) {
            // With neither a title bar nor a view, setContentView is never called here.
            setContentView(view);
        }
        if (isOpenLoadSir()) {
            mLoadBuilder = createLoadSirBuilder();
            if (null != mLoadBuilder) {
                addLoadSirCallBack(mLoadBuilder);
                // setLoadSirTarget is called twice, once through isOpenLoadSir and once here, so
                // it has to give the same target both times.
                mLoadService = mLoadBuilder.build().register(setLoadSirTarget(), setOnReloadListener());
            }
        }
        // Runs last, after the content view and LoadSir are in place.
        onInitStart();
    }

    @Override
    protected void onDestroy() {
        if (mSuperTitleBar != null) {
            mSuperTitleBar.unBind();
        }
        // Closes any open loading dialog before the activity is torn down.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public boolean addActivityStack() {
        return true;
    }

    public ActivityFrame getActivity() {
        return this;
    }

    protected void getIntentData(Intent intent) {
    }

    protected abstract void onInitStart();

    protected View bindRootView() {
        return null;
    }

    protected int getRootViewResID() {
        return 0;
    }

    public ISuperTitleBar bindSuperTitleBar() {
        return null;
    }

    protected boolean isOpenARouterInject() {
        return true;
    }

    public void replaceFragment(int containerId, SupportFragment fragment) {
        // commitAllowingStateLoss lets the replace run even after state is saved, but that change
        // can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * Any earlier dialog is dismissed first. If setLoadingDialog returns null, nothing is shown.
     */
    public void showLoading(boolean cancel) {
        dismissLoading();
        mLoadingDialog = setLoadingDialog();
        if (mLoadingDialog != null) {
            // For CustomProgressDialog, cancel sets both back-press and outside-touch cancelling.
            mLoadingDialog.setCancel(cancel).showDialog(getSupportFragmentManager());
        }
    }

    public void dismissLoading() {
        // Only a CustomProgressDialog is dismissed here; any other ILoadingDialog is just dropped
        // from the field.
        if (mLoadingDialog instanceof CustomProgressDialog) {
            CustomProgressDialog progressDialog = (CustomProgressDialog) mLoadingDialog;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        mLoadingDialog = null;
    }

    public ILoadingDialog setLoadingDialog() {
        // When ToolUtils.isNotFinish is false this returns null, and showLoading then shows
        // nothing.
        if (ToolUtils.isNotFinish(this)) {
            CustomProgressDialog progressDialog = new CustomProgressDialog(this);
            // The owner must be set, because showDialog only shows the dialog when it has an owner
            // activity.
            progressDialog.setOwnerActivity(this);
            return progressDialog;
        }
        return null;
    }

    protected LoadSir.Builder createLoadSirBuilder() {
        return new LoadSir.Builder();
    }

    public void addLoadSirCallBack(LoadSir.Builder builder) {
    }

    /**
     * The view LoadSir shows its pages over; null (the default) leaves LoadSir off.
     */
    public Object setLoadSirTarget() {
        return null;
    }

    public Callback.OnReloadListener setOnReloadListener() {
        return null;
    }

    public boolean isOpenLoadSir() {
        // LoadSir is on exactly when a target is given, so overriding setLoadSirTarget alone turns
        // it on.
        return null != setLoadSirTarget();
    }
}
