/*
 * Wraps a RecyclerView row and caches its child views by id, so repeated lookups during binding
 * usually call findViewById once per id. The generic getView casts to whatever view type the
 * caller expects. The typed getters and the setters all go through it, handing visibility and text
 * work to ViewTools and URL images to GlideLoader. Each setter returns the holder so calls can be
 * chained.
 */
package com.dorvilin.ui.adapter.multi;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvilin.ui.factory.ViewTools;
import com.dorvilin.ui.utils.GlideLoader;

/**
 * Description : 缓存子View并通过泛型推导返回类型
 */
public class MultiItemViewHolder extends RecyclerView.ViewHolder {

    public View mItemView;
    /**
     * Id-to-view cache filled lazily by getView; it lasts as long as the holder, which always
     * keeps the same row view.
     */
    private SparseArray<View> mViews;

    public MultiItemViewHolder(@NonNull View view) {
        super(view);
        mItemView = view;
        mViews = new SparseArray<>();
    }

    public View getLayoutView() {
        return mItemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            // A null result is stored too, but because get then returns null, that id is searched
            // again on every call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;

    }


    public TextView getTextView(int viewId){
        return getView(viewId);
    }

    public ImageView getImageView(int viewId){
        return getView(viewId);
    }

    public Button getButton(int viewId){
        return getView(viewId);
    }

    public CheckBox getCheckBox(int viewId){
        return getView(viewId);
    }

    public EditText getEditText(int viewId){
        return getView(viewId);
    }

    public MultiItemViewHolder setText(int viewId, CharSequence text) {
        ViewTools.setText(getView(viewId), text);
        return this;
    }

    public MultiItemViewHolder setTextColor(int viewId, int color) {
        ViewTools.setTextColor(getView(viewId), color);
        return this;
    }


    public MultiItemViewHolder setText(int viewId, int strid) {
        ViewTools.setText(getView(viewId), strid);
        return this;
    }

    public MultiItemViewHolder setVisible(int viewId) {
        ViewTools.VISIBLE(getView(viewId));
        return this;
    }

    public MultiItemViewHolder setGone(int viewId) {
        ViewTools.GONE(getView(viewId));
        return this;
    }

    public MultiItemViewHolder setVisibleOrGone(int viewId, boolean show) {
        View view = getView(viewId);
        if (show) {
            ViewTools.VISIBLE(view);
        } else {
            ViewTools.GONE(view);
        }
        return this;
    }

    public MultiItemViewHolder setInVisible(int viewId) {
        ViewTools.INVISIBLE(getView(viewId));
        return this;
    }

    public MultiItemViewHolder setImage(int res, String imgUrl) {
        // An empty or null URL leaves the current image as it is.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideLoader.into(getView(res),imgUrl);
        }
        return this;
    }

    public MultiItemViewHolder setImageResource(int viewId, int imgResId) {
        ((ImageView) getView(viewId)).setImageResource(imgResId);
        return this;
    }

    public MultiItemViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) getView(viewId)).setImageBitmap(bm);
        return this;
    }

    public MultiItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // Only this setter tolerates a missing view; setOnLongClickListener and the image setters
        // dereference it directly.
        if(view != null){
            view.setOnClickListener(listener);
        }
        return this;
    }

    public MultiItemViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

}
