/*
 * Builds item rows from a ViewBinding class instead of a layout id. The binding type is read from
 * the subclass's generic superclass, its static inflate method is called by reflection, and the
 * result is wrapped in a MultiItemViewBindingHolder. The inherited convert then passes that holder
 * and its binding to the subclass's typed convert. getItemLayoutId and getItemView are stubbed out
 * because onCreateViewHolder here uses neither.
 */
package com.dorvilin.ui.adapter.multi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @description Item使用ViewBinding内容提供者
 */
public abstract class ItemViewBindingProvider<VB extends ViewBinding, C> extends ItemViewProvider<C> {

    public ItemViewBindingProvider() {

    }

    /**
     * 通过反射调用VB的静态inflate方法创建ViewHolder，失败时抛出IllegalStateException
     */
    @Override
    protected MultiItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Class<VB> vbClass = getViewBindingClass();
        MultiItemViewBindingHolder mHolder = null;
        try {
            // Looks up the generated inflate(LayoutInflater, ViewGroup, boolean) signature; a
            // binding class without it ends in the IllegalStateException below.
            Method mInflaterMethod = vbClass.getMethod("inflate"
                    , LayoutInflater.class
                    , ViewGroup.class
                    , boolean.class);
            // The method is static, so the receiver is null; attachToParent is false because
            // RecyclerView attaches the row itself.
            VB mViewBinding = (VB) mInflaterMethod.invoke(null
                    , inflater
                    , parent
                    , false);
            mHolder = new MultiItemViewBindingHolder(mViewBinding);
            mHolder.mInflater = inflater;
        } catch (Exception e) {
            // Any reflection or inflate failure is rethrown with its cause.
            throw new IllegalStateException("Cannot inflate " + vbClass, e);
        }
        return mHolder;
    }

    @Override
    protected void convert(MultiItemViewHolder holder, C o, int position) {
        // Holders of any other type are skipped silently, so the typed convert runs only for
        // MultiItemViewBindingHolder instances.
        if (holder instanceof MultiItemViewBindingHolder) {
            MultiItemViewBindingHolder mHolder = (MultiItemViewBindingHolder) holder;
            convert(mHolder, (VB) mHolder.viewBinding, o, position);
        }
    }

    /**
     * 抽象方法实现，不支持getItemLayoutId,使用ViewBinding替代
     */
    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    /**
     * 抽象方法实现，不支持getItemView,使用ViewBinding替代
     */
    @Override
    protected View getItemView(Context context){
        return null;
    }

    /**
     * Bind Item ViewHolder 
     * @param holder Item ViewHolder
     * @param viewBinding ItemViewBinding
     * @param data item实体对象
     * @param position index
     */
    protected abstract void convert(MultiItemViewBindingHolder<VB> holder
            , VB viewBinding
            , C data
            , int position);

    /**
     * @return 泛型VB的Class对象
     */
    protected Class<VB> getViewBindingClass() {
        // The calling class must extend ItemViewBindingProvider directly, with VB as its first
        // concrete type argument; otherwise the cast fails or index 0 names some other type.
        Type mSuperClass = getClass().getGenericSuperclass();
        ParameterizedType type = (ParameterizedType) mSuperClass;
        return (Class<VB>) type.getActualTypeArguments()[0];
    }

}
