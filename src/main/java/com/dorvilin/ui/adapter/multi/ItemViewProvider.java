/*
 * Base for single-type providers. It creates a row from the view returned by getItemView or, when
 * that is null, by inflating getItemLayoutId into the parent without attaching it. It reports
 * itself as not multi-type, with no child providers and no linker. It keeps the application
 * context of a given Application until onDestory clears it along with the adapter reference.
 */
package com.dorvilin.ui.adapter.multi;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Item布局结构的ViewProvider
 */
public abstract class ItemViewProvider<C> extends ViewProvider<C> {

    private Context mApplication;

    public ItemViewProvider(){
        this(null);
    }

    public ItemViewProvider(Application mApplication){
        super();
        if (mApplication != null) {
            this.mApplication = mApplication.getApplicationContext();
        }
    }

    @Override
    protected ArrayList<ViewProvider> getAllMultiViewProviders() {
        return null;
    }

    @Override
    protected MultiItemViewHolder onCreateViewHolder(LayoutInflater inflater
            , ViewGroup parent) {
        View root = getItemView(parent.getContext());
        if(root == null){
            root = inflater.inflate(getItemLayoutId(),parent,false);
        }
        return new MultiItemViewHolder(root);
    }

    @Override
    protected Class withLinker(C o) {
        return null;
    }

    @Override
    public boolean isMultiType() {
        return false;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        mApplication = null;
        mAdapter = null;
    }

    public Context getAppContext(){
        return mApplication;
    }

}
