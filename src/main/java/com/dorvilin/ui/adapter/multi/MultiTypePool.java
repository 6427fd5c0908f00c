/*
 * Maps each registered item class, by canonical name, to a MultiTypeWrap and assigns integer view
 * types lazily the first time an item of that class, or of a linked sub-provider, is seen.
 * getViewTypeByClass chooses the type, createViewHolder turns it back into a provider through
 * getProviderByViewType and wires click listeners, and bindViewHolder finds the provider again
 * from the item to call convert. View type -1 means no match and is served by EmptyItemProvider.
 * The type counter, the position offset and the cached inflater are state shared by every call on
 * this pool.
 */
package com.dorvilin.ui.adapter.multi;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvilin.base.utils.StringUtils;

import java.util.ArrayList;

/**
 * 按注册的类管理 ViewProvider 及其 viewType 的类型池
 */
public class MultiTypePool implements TypePool {

    /**
     * Advanced on every getViewTypeByClass call; a wrap without a type takes its current value, so
     * assigned types are positive and distinct but need not be consecutive.
     */
    private int autoViewType = 0;
    /**
     * Number of adapter positions ahead of the first item, such as a header row; click handlers
     * subtract it from layout positions.
     */
    private int offsetPosition = 0;

    // 全类名 -> MultiTypeWrap
    protected ArrayMap<String, MultiTypeWrap> mPoolMap;

    /**
     * Created from the first parent's context and reused for every holder after that.
     */
    protected LayoutInflater inflater;

    public MultiTypePool() {
        mPoolMap = new ArrayMap<>();
    }

    /**
     * 以全类名作为类型池的 key
     */
    public String flatClass(Class<?> clazz) {
        // Both registration and lookup go through this method, so an item only matches when its
        // exact runtime class was registered.
        return clazz.getCanonicalName();
    }


    @Override
    public void offsetPosition(int offset) {
        offsetPosition = offset;
    }

    @Override
    public void register(Class<?> clazz, ViewProvider provider) {
        if (clazz == null) {
            // Null arguments fail at registration instead of at bind time.
            throw new RuntimeException("You registered class is null!!!");
        }

        if (provider == null) {
            throw new RuntimeException("You registered provider is null!!!");
        }
        // The wrap expands a multi-type provider into its sub-providers right here, so the
        // sub-provider list is read only once, at registration.
        mPoolMap.put(flatClass(clazz), new MultiTypeWrap(clazz, provider));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(MultiTypeAdapter adapter, @NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == -1) {
            // -1 is the type returned for items whose class or linked sub-provider has no match.
            return new EmptyItemProvider().onCreateViewHolder(inflater, parent);
        }
        ViewProvider provider = getProviderByViewType(viewType);
        RecyclerView.ViewHolder viewHolder = provider.onCreateViewHolder(inflater, parent);
        // Listener presence is checked when the holder is created, so a listener set later only
        // reaches holders created after that; the listener itself is fetched again on each click.
        if (provider.getOnItemClickListener() != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                // With offset 1 and layout position 3, the item index is 2; positions outside the
                // item range, such as a header, do nothing.
                int p = viewHolder.getLayoutPosition() - offsetPosition;
                if (p >= 0 && p < adapter.getItemCount()) {
                    provider.getOnItemClickListener().onItemClick(p, adapter.get(p));
                }
            });
        }
        if (provider.getOnItemLongClickListener() != null) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                int p = viewHolder.getLayoutPosition() - offsetPosition;
                if (p >= 0 && p < adapter.getItemCount()) {
                    provider.getOnItemLongClickListener().onItemLongClick(viewHolder, p, adapter.get(p));
                }
                // The long click is reported as consumed even when the position is out of range.
                return true;
            });
        }
        return viewHolder;
    }

    @Override
    public void bindViewHolder(MultiTypeAdapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The provider is resolved from the item on every bind, not from the holder's view type,
        // so multi-type items go through withLinker again.
        ViewProvider provider = getViewProviderByItem(adapter.get(position).getClass(), adapter.get(position));
        if (provider != null) {
            // bindAdapter runs before convert so convert can use mAdapter.
            provider.bindAdapter(adapter);
            // The holder is cast to MultiItemViewHolder, the type that
            // ViewProvider.onCreateViewHolder returns.
            provider.convert((MultiItemViewHolder) holder, adapter.get(position), position);
        }
    }

    /**
     * Reverse lookup by linear scan over every wrap and its child wraps.
     */
    public ViewProvider getProviderByViewType(int viewType) {
        ViewProvider provider = null;
        if (viewType == -1) {
            // Returns a new EmptyItemProvider on each call rather than a shared one.
            return new EmptyItemProvider();
        }
        for (String key : mPoolMap.keySet()) {
            MultiTypeWrap poolMap = mPoolMap.get(key);
            // For a multi-type entry only its child wraps' types are compared; the parent wrap's
            // own type is not used.
            if (poolMap.isMultiType()) {
                ArrayList<MultiTypeWrap> multiTypePool = poolMap.getMultiWraps();
                for (MultiTypeWrap multiTypeWrap : multiTypePool) {
                    if (multiTypeWrap.getViewType() == viewType) {
                        return multiTypeWrap.getProvider();
                    }
                }
            } else {
                int type = poolMap.getViewType();
                if (type == viewType) {
                    provider = poolMap.getProvider();
                    break;
                }
            }
        }

        // Null when no wrap has been given this view type.
        return provider;
    }

    @Override
    public <T> int getViewTypeByClass(Class<?> clazz, T item) {
        int viewType = -1;
        // The counter moves before any lookup, including for classes that were never registered.
        autoViewType++;
        if (mPoolMap.containsKey(flatClass(clazz))) {
            MultiTypeWrap poolMap = mPoolMap.get(flatClass(clazz));
            if (poolMap.isMultiType()) {
                ArrayList<MultiTypeWrap> multiTypePool = poolMap.getMultiWraps();
                // withLinker names the sub-provider class for this item; its canonical name is
                // matched against child wrap names, which are the sub-provider classes' canonical
                // names.
                if (poolMap.getProvider().withLinker(item) == null) {
                    return viewType;
                }
                String layout = poolMap.getProvider().withLinker(item).getCanonicalName();
                if (layout == null) {
                    return viewType;
                }
                MultiTypeWrap multiTypeWrap = null;
                for (MultiTypeWrap typeWrap : multiTypePool) {
                    if (StringUtils.isEquals(layout, typeWrap.getName())) {
                        multiTypeWrap = typeWrap;
                        break;
                    }
                }
                if (multiTypeWrap != null) {
                    viewType = multiTypeWrap.getViewType();
                    // First use of this sub-provider: if the counter is 4 on this call, the child
                    // takes 4 and keeps it from then on.
                    if (viewType == -1) {
                        viewType = autoViewType;
                        multiTypeWrap.setViewType(viewType);
                    }
                }
            } else {
                viewType = poolMap.getViewType();
                if (viewType == -1) {
                    viewType = autoViewType;
                    poolMap.setViewType(viewType);
                }
            }

        }
        return viewType;
    }

    @Override
    public <T> ViewProvider getViewProviderByItem(Class<?> clazz, T item) {
        ViewProvider provider = null;
        // Follows the same matching as getViewTypeByClass but returns the provider and assigns no
        // view types.
        if (mPoolMap.containsKey(flatClass(clazz))) {
            MultiTypeWrap poolMap = mPoolMap.get(flatClass(clazz));
            if (poolMap.isMultiType()) {
                ArrayList<MultiTypeWrap> multiTypePool = poolMap.getMultiWraps();
                if (poolMap.getProvider().withLinker(item) == null) {
                    return provider;
                }
                String layout = poolMap.getProvider().withLinker(item).getCanonicalName();
                if (layout == null) {
                    return provider;
                }
                for (MultiTypeWrap typeWrap : multiTypePool) {
                    if (StringUtils.isEquals(layout, typeWrap.getName())) {
                        provider = typeWrap.getProvider();
                        break;
                    }
                }
            } else {
                provider = poolMap.getProvider();
            }
        }
        return provider;
    }

    @Override
    public void onDestroy() {
        // Each wrap decides which providers get onDestory.
        for (String key : mPoolMap.keySet()) {
            MultiTypeWrap poolMap = mPoolMap.get(key);
            poolMap.destroy();
        }
    }

}
