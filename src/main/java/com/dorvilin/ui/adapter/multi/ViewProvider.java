/*
 * Base for per-type item views: subclasses inflate a MultiItemViewHolder and fill it in convert,
 * while the pool attaches click handlers from the stored listeners and calls bindAdapter before
 * each convert. A multi-type provider returns true from isMultiType, lists its sub-providers, and
 * uses withLinker to pick the sub-provider class for a given item.
 */
package com.dorvilin.ui.adapter.multi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 条目视图提供者，由子类实现布局与数据绑定
 *
 * @param <C> 条目数据类型
 */
public abstract class ViewProvider<C> {

    private OnItemClickListener<C> mItemClickListener;
    private OnItemLongClickListener<C> mItemLongClickListener;
    /**
     * Set by bindAdapter before each convert, so it stays null until the first bind.
     */
    public MultiTypeAdapter mAdapter;

    public void bindAdapter(MultiTypeAdapter adapter) {
        mAdapter = adapter;
    }

    public ViewProvider<C> setOnItemClickListener(OnItemClickListener<C> mItemClickListener) {
        // A null argument leaves any listener set earlier in place.
        if (mItemClickListener != null) {
            this.mItemClickListener = mItemClickListener;
        }
        return this;
    }

    public OnItemClickListener<C> getOnItemClickListener() {
        return mItemClickListener;
    }

    public ViewProvider<C> setOnItemLongClickListener(OnItemLongClickListener<C> mItemLongClickListener) {
        // A null argument leaves any long-click listener set earlier in place.
        if (mItemLongClickListener != null) {
            this.mItemLongClickListener = mItemLongClickListener;
        }
        return this;
    }

    public OnItemLongClickListener<C> getOnItemLongClickListener() {
        return mItemLongClickListener;
    }


    /**
     * 此方法可以根据多条目管理
     *
     * @return 多条目时的全部子 ViewProvider
     */
    protected abstract ArrayList<ViewProvider> getAllMultiViewProviders();


    /**
     * @return 条目布局 id
     */
    protected abstract int getItemLayoutId();

    /**
     * The returned class's canonical name must equal that of one of the sub-providers; a null
     * return gives the item view type -1 and skips its binding.
     */
    protected abstract Class withLinker(@NonNull C data);

    protected abstract boolean isMultiType();

    protected abstract MultiItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * 设置布局
     *
     * @return 默认 null
     */
    protected View getItemView(Context context) {
        return null;
    }


    /**
     * position is the raw adapter position from onBindViewHolder, without the pool's offset
     * subtracted.
     */
    protected abstract void convert(MultiItemViewHolder holder, C data, int position);

    /**
     * 销毁时回调，默认空实现
     */
    public void onDestory(){

    }
}
