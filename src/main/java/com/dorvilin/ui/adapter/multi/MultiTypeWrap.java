/*
 * Pairs a provider with a view type that the pool assigns later. For a multi-type provider it also
 * builds one child wrap per sub-provider, each named by that sub-provider's class, and the pool
 * matches withLinker's result against those names.
 */
package com.dorvilin.ui.adapter.multi;

import java.util.ArrayList;

/**
 * 包装 ViewProvider 及其 viewType，多条目时展开为各子 ViewProvider 的包装
 */
public class MultiTypeWrap {

    /**
     * For a top-level wrap this is the registered item class; for a child wrap it is the
     * sub-provider's own class.
     */
    private String name; // class canonicalName
    private ViewProvider provider;
    private ArrayList<MultiTypeWrap> multiWraps;
    private int viewType;


    public MultiTypeWrap(Class<?> clazz, ViewProvider provider) {
        this.name = clazz.getCanonicalName();
        // -1 marks a type that is not yet assigned; the pool replaces it on first use.
        this.viewType = -1;
        this.provider = provider;
        if (provider.isMultiType()) {
            this.name = clazz.getCanonicalName();
            this.multiWraps = new ArrayList<>();
            // The sub-provider list is read once; a null or empty list leaves no child wraps, so
            // every item of this class gets view type -1.
            ArrayList<ViewProvider> _list = provider.getAllMultiViewProviders();
            if (_list != null && !_list.isEmpty()) {
                for (ViewProvider _pro : _list) {
                    multiWraps.add(new MultiTypeWrap(_pro.getClass(), _pro));
                }
            }
        }
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isMultiType() {
        return provider.isMultiType();
    }

    public ArrayList<MultiTypeWrap> getMultiWraps() {
        return multiWraps;
    }

    public ViewProvider getProvider() {
        return provider;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        // Number of child wraps for a multi-type provider, otherwise 1.
        return isMultiType() ? multiWraps.size() : 1;
    }

    /**
     * 回调所包装的各 ViewProvider 的 onDestory()
     */
    public void destroy() {
        // For a multi-type provider only the sub-providers get onDestory, not the parent provider
        // itself.
        if (provider.isMultiType()) {
            if (multiWraps != null) {
                for (MultiTypeWrap wrap : multiWraps) {
                    wrap.provider.onDestory();
                }
            }
        } else {
            provider.onDestory();
        }
    }
}
