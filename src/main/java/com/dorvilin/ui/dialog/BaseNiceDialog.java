/*
 * Builds a dialog fragment in three stages. At creation it inflates the content from the layout id
 * a subclass returns and hands that content to convertView through a ViewHolder. At start it
 * applies window settings. The chained setters only store fields, and onStart reads them each time
 * the dialog starts to set gravity, width, height, animation and cancelability. show adds the
 * fragment under a time-based tag and commits while allowing state loss. onCreate closes any
 * instance the system restores, because none of this configuration survives.
 */
package com.dorvilin.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvilin.base.R;

/**
 * DialogFragment whose content comes from a layout (or bindRootView) and is filled in
 * convertView. The setters return this so they can be chained before show().
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Not read in this class; NiceDialog returns it from intLayoutId.
     */
    protected int layoutId;
    /**
     * Pixels per side; zero or less gives a full-width window.
     */
    private int margin;
    private boolean showBottom;
    /**
     * True unless changed, so the dialog is cancelable by default.
     */
    private boolean outCancel = true;
    /**
     * Zero leaves the window's existing animations untouched.
     */
    private int animStyle;

    /**
     * Layout resource that the default bindRootView inflates.
     */
    public abstract int intLayoutId();

    /**
     * Called on every onCreateView, before the view is returned, with a fresh holder over that
     * view.
     */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_ui_nice_dialog);
        // The layout, settings and listeners are not saved, so a dialog that the system restores
        // after a rotation or process death is closed.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Override to build the root view without a layout id; attachToRoot is false so the fragment
     * attaches the view itself.
     */
    public View bindRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(intLayoutId(), container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindRootView(inflater, container);
        // A new ViewHolder per created view, so cached lookups never point into an older view
        // tree.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window, onStart returns early and none of the settings below are
        // applied.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Width example: on a screen 1080 px wide, margin 90 gives 1080 - 180 = 900 px, while
        // margin 0 gives MATCH_PARENT.
        WindowManager.LayoutParams params = window.getAttributes();
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        // A margin narrows the dialog by that much on each side.
        params.width = margin > 0
                ? getResources().getDisplayMetrics().widthPixels - 2 * margin
                : WindowManager.LayoutParams.MATCH_PARENT;
        // Height always wraps the content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        // The changed params only take effect once written back here.
        window.setAttributes(params);
        // Applied on each start, so a changed outCancel shows on the next start.
        setCancelable(outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is the current time in milliseconds, so it doesn't name the dialog kind.
        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        // Allowing state loss lets show run after the host saved its state, without throwing.
        transaction.commitAllowingStateLoss();
        return this;
    }
}
