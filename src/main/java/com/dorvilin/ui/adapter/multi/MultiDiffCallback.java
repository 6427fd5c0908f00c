/*
 * Adapts DiffUtil.Callback to lists of mixed item types. Callers set the old and new lists, and a
 * null list counts as empty for the sizes. Both position-based checks first compare the runtime
 * class names of the two items and treat different classes as different items. Only items of the
 * same class reach the typed abstract checks.
 */
package com.dorvilin.ui.adapter.multi;

import androidx.recyclerview.widget.DiffUtil;

import com.dorvilin.base.utils.StringUtils;

import java.util.List;

/**
 * @description 提供DiffUtil多类型局部刷新适配器
 */
public abstract class MultiDiffCallback<T> extends DiffUtil.Callback {
    private List<T> oldData;
    private List<T> newData;

    public void setOldData(List<T> oldData) {
        this.oldData = oldData;
    }

    public void setNewData(List<T> newData) {
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return oldData == null?0:oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData == null?0:newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Requires both lists to be set and their items to be non-null, since getClass is called
        // on each.
        T oldItem = oldData.get(oldItemPosition);
        T newItem = newData.get(newItemPosition);
        // Example: comparing a TextItem with an ImageItem returns false without calling the
        // subclass.
        if(StringUtils.isEquals(oldItem.getClass().getName(),newItem.getClass().getName())){
            return areItemsTheSame(oldItem,newItem);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldData.get(oldItemPosition);
        T newItem = newData.get(newItemPosition);
        if(StringUtils.isEquals(oldItem.getClass().getName(),newItem.getClass().getName())){
            return areContentsTheSame(oldItem,newItem);
        }
        return false;
    }

    /**
     * @return 是否是同一个Item，仅在两者类型相同时调用
     */
    public abstract boolean areItemsTheSame(T oldItem,T newItem);

    /**
     * @return 是否内容相同，仅在两者类型相同时调用
     */
    public abstract boolean areContentsTheSame(T oldItem,T newItem);

}
