/*
 * Modal loading spinner built on Dialog that also fulfils the ILoadingDialog contract. Both
 * constructors inflate the loading layout and centre the window; the one-argument form uses the
 * custom dialog style. Outside touches do not cancel it unless setCancel allows it. The spin
 * animation and a 50% dim are applied on focus changes, and showDialog only shows while an owner
 * activity exists and is not finishing.
 */
package com.frame.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.dorvilin.base.frame.dialog.ILoadingDialog;
import com.frame.common.R;

public class LoadingDialog extends Dialog implements ILoadingDialog {


    private Context context;

    public LoadingDialog(Context context) {
        this(context, R.style.base_custom_dialog_style);
        this.context = context;
        init(context);
    }


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init(context);
    }

    /**
     * Sets center gravity on the window attributes and turns off outside-touch cancel; back-press
     * cancel keeps the Dialog default until setCancel changes it.
     */
    private LoadingDialog init(Context context) {
        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Runs on every focus change, gained or lost, so the progress animation on the img view is
     * restarted each time; the dim amount is set to 0.5 and written back with setAttributes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView view = findViewById(R.id.img);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.base_cutom_progress_anim));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
    }

    /**
     * One flag drives both back-press cancel and outside-touch cancel; returns this for chaining.
     */
    @Override
    public ILoadingDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Calls show() only when getOwnerActivity() is non-null and not finishing, so nothing is shown
     * over a closing activity or when no owner is set.
     */
    @Override
    public ILoadingDialog showDialog(FragmentManager fragmentManager) {
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            show();
        }
        return this;
    }

    @Override
    public ILoadingDialog setText(String s) {

        return this;
    }
}
