/*
 * Supplies a single-type item whose row is inflated from a fixed empty layout and binds nothing
 * per item.
 */
package com.dorvilin.ui.adapter.multi;

import com.dorvilin.base.R;

public class EmptyItemProvider extends ItemViewProvider {

    @Override
    protected int getItemLayoutId() {
        return R.layout.base_item_empty_multi;
    }

    @Override
    protected void convert(MultiItemViewHolder holder, Object o, int position) {

    }

}
