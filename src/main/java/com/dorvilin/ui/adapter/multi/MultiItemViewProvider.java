/*
 * Groups several child providers under one multi-type entry. with registers them keyed by class
 * name, and getAllMultiViewProviders returns them as a fresh list. It reports itself as
 * multi-type, and its own holder creation returns null. Its layout id is 0, its convert does
 * nothing, and those binding methods are final so subclasses cannot supply a row of their own.
 */
package com.dorvilin.ui.adapter.multi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Description : MultiItemViewType un-use ItemViewProvider's onCreateViewHolder
 */
 public abstract class MultiItemViewProvider<C> extends ViewProvider<C> {

        private ArrayMap<String,ViewProvider> mViewProviders = new ArrayMap<>();

        @Override
        protected ArrayList<ViewProvider> getAllMultiViewProviders() {
            ArrayList<ViewProvider> m = new ArrayList<ViewProvider>();
            // The list follows the ArrayMap's key order, which is not necessarily the order of
            // registration.
            for(String key : mViewProviders.keySet()){
                m.add(mViewProviders.get(key));
            }
            return m;
        }

        @Override
        public boolean isMultiType() {
           return true;
        }

        @Override
        protected MultiItemViewHolder onCreateViewHolder(LayoutInflater inflater
                , ViewGroup parent) {
           return null;
        }

        @Override
        protected final int getItemLayoutId() {
            return 0;
        }

        @Override
        protected final View getItemView(Context context) {
            return super.getItemView(context);
        }

        @Override
        protected final void convert(MultiItemViewHolder holder, C o, int position) {

        }

        /**
         * @param viewProviders 变量参数可多个，以类名为键登记，同类后者覆盖前者
         */
        public final MultiItemViewProvider<C> with(ViewProvider<C> ...viewProviders){
            if(viewProviders != null && viewProviders.length > 0){
                for(ViewProvider itemProvider : viewProviders){
                         if(itemProvider != null){
                             // getCanonicalName is null for anonymous or local classes, so all
                             // such providers share the null key and replace one another.
                             mViewProviders.put(itemProvider.getClass().getCanonicalName(),itemProvider);
                         }
                }
            }
            return this;
        }

}
