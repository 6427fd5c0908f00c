/*
 * Callback for a long press on a RecyclerView item, with holder, position and data.
 */
package com.dorvilin.ui.adapter.multi;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener<C> {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, C data);
}
