/*
 * Contract between MultiTypeAdapter and its type registry: register providers per class, map items
 * to view types and view types back to providers, create and bind holders, and release providers
 * on destroy.
 */
package com.dorvilin.ui.adapter.multi;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface TypePool {

    /**
     * 主要是解决 RecyclerView 布局条目第一个是 Header，第二个就是Normal 条目
     */
    void offsetPosition(int position);

    void register(Class<?> clazz, ViewProvider provider);

    RecyclerView.ViewHolder createViewHolder(MultiTypeAdapter adapter, @NonNull ViewGroup parent, int viewType);

    void bindViewHolder(MultiTypeAdapter adapter, @NonNull RecyclerView.ViewHolder holder, int position);

    <T> int getViewTypeByClass(Class<?> clazz, T item);

    <T> ViewProvider getViewProviderByItem(Class<?> clazz, T item);

    void onDestroy();

}
