/*
 * Bottom menu built in code. create stores the FragmentManager and sets bottom placement and the
 * animation; insert and setCancelCallBack are chained to add rows and the cancel handler, and show
 * displays the dialog. bindRootView makes one row per item in insertion order and then the cancel
 * row. Tapping any row dismisses the dialog and then calls that row's callback.
 */
package com.dorvilin.base.frame.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dorvilin.base.R;
import com.dorvilin.ui.dialog.BaseNiceDialog;
import com.dorvilin.ui.dialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu at the bottom of the screen: one row per inserted item, then a cancel row.
 */
public class DialogBottomSelect extends BaseNiceDialog {
    /**
     * Set only by create; a dialog built any other way has it null, so show() does nothing.
     */
    private FragmentManager mManager;
    private final List<MenuItem> mItems = new ArrayList<>();
    private OnMenuItemClickCallBack mCancelCallBack;

    public static DialogBottomSelect create(FragmentManager manager) {
        DialogBottomSelect dialog = new DialogBottomSelect();
        dialog.mManager = manager;
        dialog.setShowBottom(true);
        dialog.setAnimStyle(R.style.base_dialog_bottom_animation);
        return dialog;
    }

    public DialogBottomSelect insert(MenuItem item) {
        mItems.add(item);
        return this;
    }

    public DialogBottomSelect setCancelCallBack(OnMenuItemClickCallBack cancelCallBack) {
        mCancelCallBack = cancelCallBack;
        return this;
    }

    /**
     * Does nothing without a FragmentManager.
     */
    public void show() {
        if (mManager != null) {
            show(mManager);
        }
    }

    @Override
    public int intLayoutId() {
        return 0;
    }

    @Override
    public View bindRootView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.base_white);
        for (MenuItem item : mItems) {
            layout.addView(row(layout, item.text, item.callBack, item));
        }
        // The cancel row passes mCancelCallBack, which may be null, and a null item.
        layout.addView(row(layout, getString(R.string.base_cancel), mCancelCallBack, null));
        return layout;
    }

    private TextView row(ViewGroup parent, String text, OnMenuItemClickCallBack callBack, MenuItem item) {
        TextView row = new TextView(parent.getContext());
        // 16 dp in pixels, truncated by the cast: density 1.5 gives 24 px on each side and density
        // 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, and also when the callback is
            // null.
            dismiss();
            if (callBack != null) {
                callBack.onClick(item);
            }
        });
        return row;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }

    public static class MenuItem {
        /**
         * Package-private and read only when bindRootView builds the rows.
         */
        final String text;
        final OnMenuItemClickCallBack callBack;

        public MenuItem(String text, OnMenuItemClickCallBack callBack) {
            this.text = text;
            this.callBack = callBack;
        }
    }

    /**
     * Told the tapped item, or null for the cancel row.
     */
    public interface OnMenuItemClickCallBack {
        void onClick(MenuItem item);
    }
}
