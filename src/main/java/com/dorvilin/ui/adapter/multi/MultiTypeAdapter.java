/*
 * Shows a list of mixed item types in a RecyclerView by handing view-type lookup, holder creation
 * and binding to a TypePool keyed by each item's runtime class. Providers are registered through
 * register. An item whose class has no match gets view type -1, which the pool serves with an
 * empty-item provider. The adapter owns the item list, and each mutation method edits it and then
 * posts the matching RecyclerView notification. setLifecycleOwner ties the pool's destroy
 * callbacks to a lifecycle's ON_DESTROY event through MultiTypeLifecycle.
 */
package com.dorvilin.ui.adapter.multi;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * 多条目 复杂 Adapter
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every class-to-provider registration and the view types assigned to them; the adapter
     * keeps no type state of its own.
     */
    protected TypePool delegate = new MultiTypePool();

    /**
     * The reference is fixed, but the list behind it is edited in place by every add, remove and
     * refresh method.
     */
    protected final List<T> items;

    public MultiTypeAdapter() {
        this.items = new Items();
    }

    /**
     * The caller's list becomes the backing store itself, so edits made to it outside this adapter
     * appear only after a manual notify.
     */
    public MultiTypeAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * 在Activity 调用此方法，使MultiTypeAdapter对象控制Activity的生命周期
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // A null owner is ignored and no observer is added.
        if (null != owner) {
            // Each call adds another observer, so calling this twice makes the pool's onDestroy
            // run twice when the lifecycle is destroyed.
            owner.getLifecycle().addObserver(new MultiTypeLifecycle(this));
        }
    }


    /**
     * Returns this so registrations can be chained; registering the same class again replaces the
     * earlier provider, because the pool keys entries by canonical class name.
     */
    public MultiTypeAdapter register(Class<?> clazz, ViewProvider provider) {
        delegate.register(clazz, provider);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = this.items.get(position);
        // The runtime class is passed, so an instance of a subclass looks up its own class name
        // and does not match an entry registered for its parent.
        return delegate.getViewTypeByClass(item.getClass(), item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, including -1 for unmatched items.
        return delegate.createViewHolder(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The pool reads the item at position back from this adapter and finds its provider again
        // from that item.
        delegate.bindViewHolder(this, holder, position);
    }

    public <T> ViewProvider getViewProviderByItem(Class<?> clazz, @NonNull T item) {
        return delegate.getViewProviderByItem(clazz, item);
    }

    public T get(@IntRange(from = 0) int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getData() {
        return items;
    }

    public boolean isEmpty() {
        // True when the list is null or has no elements.
        return !(items != null && !items.isEmpty());
    }

    public void add(@NonNull T item) {
        if (item == null) {
            return;
        }
        items.add(item);
        // An appended item always lands at the last index, size - 1.
        notifyItemInserted(items.size() - 1);
    }

    public void add(@IntRange(from = 0) int index, T item) {
        if (item == null) {
            return;
        }

        // Only indices of existing items are accepted, so this inserts before an item; with 3
        // items, index 3 is ignored and add(item) must be used to append.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addAll(@IntRange(from = 0) int start, @NonNull List<T> list) {
        if (list == null) {
            return;
        }
        // Unlike add(index, item), start may equal size, which appends the list at the end.
        if (start < 0 || start > items.size()) {
            return;
        }
        items.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addAll(List<T> list) {
        if (list == null) {
            return;
        }
        items.addAll(list);
        // The range start is computed after adding: with 5 items and 3 added, size is 8, so the
        // notified range starts at 5 and spans 3.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void removeAtIndex(int index) {
        if (checkPostion(index)) {
            items.remove(index);
            // A removal by index triggers a full refresh rather than an item-removed animation.
            notifyDataSetChanged();
        }
    }

    public void removeAll(@NonNull Collection<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // removeAll drops every element equal to any element of list, including duplicates.
        items.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * 从末尾开始，移除 index 及之后的所有条目
     */
    @CallSuper
    public void removeBatch(int index) {

        // Walks down from the last index, so each removal leaves the indices still to visit
        // unchanged; with 5 items and index 3, items 4 and then 3 are removed, leaving 3. An index
        // at or beyond size removes nothing.
        for (int i = items.size() - 1; i >= index; i--) {
            items.remove(i);
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, items.size() - i);
        }

    }

    public void remove(T item) {
        // List.remove(Object) drops only the first element equal to item.
        if (items != null && items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void changed(@IntRange(from = 0) int index, T item) {
        // Out-of-range indices and null items leave the list untouched.
        if (checkPostion(index) && item != null) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void refresh(@Nullable List<T> list) {
        // A null list just empties the adapter before the full refresh.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The offset is stored in the pool and only affects the positions that click listeners report.
     */
    public void offsetPosition(int offset) {
        delegate.offsetPosition(offset);
    }

    private boolean checkPostion(int index) {
        return index >= 0 && index < items.size();
    }

    /**
     * 在LifecycleObserver 执行，确保在Activity 执行该方法
     */
    public void onDestory() {
        // Reached through MultiTypeLifecycle on ON_DESTROY, and it tells each registered provider
        // to release its resources.
        delegate.onDestroy();
    }


}
