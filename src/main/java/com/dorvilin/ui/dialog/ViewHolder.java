/*
 * Caches findViewById results by id, so repeated getView calls search the view tree once per id.
 */
package com.dorvilin.ui.dialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds and caches the views of a dialog's content.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast; a wrong target type fails at the caller with ClassCastException.
        return (T) view;
    }
}
