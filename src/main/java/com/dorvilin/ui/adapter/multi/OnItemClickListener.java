/*
 * Callback for a click on a list item, with position and data.
 */
package com.dorvilin.ui.adapter.multi;

public interface OnItemClickListener<C> {
    void onItemClick(int position, C data);
}
