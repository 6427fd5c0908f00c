/*
 * Row holder that passes the binding's root view to MultiItemViewHolder and keeps the binding for
 * access to the row's views.
 */
package com.dorvilin.ui.adapter.multi;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of a row inflated through a ViewBinding.
 */
public class MultiItemViewBindingHolder<VB extends ViewBinding> extends MultiItemViewHolder {
    public VB viewBinding;
    public LayoutInflater mInflater;

    public MultiItemViewBindingHolder(VB viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
}
