/*
 * Loading dialog built in code, with no layout file: a vertical, centred layout holding a spinner
 * and a text view that stays hidden until setText reveals it. Its ILoadingDialog methods return
 * the dialog itself, so calls chain, as in setCancel(true).showDialog(manager).
 */
package com.dorvilin.base.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dorvilin.base.R;

/**
 * Default loading dialog: a spinner with an optional line of text under it.
 */
public class CustomProgressDialog extends Dialog implements ILoadingDialog {
    private final TextView mTvText;

    public CustomProgressDialog(Context context) {
        super(context, R.style.base_custom_dialog_style);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        mTvText = new TextView(context);
        // Kept hidden until setText gets non-empty text.
        mTvText.setVisibility(TextView.GONE);
        layout.addView(mTvText);
        setContentView(layout);
        // Outside taps do not cancel the dialog until setCancel(true) is called.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public ILoadingDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Shown only while the owner activity is set and not finishing; the manager is not used.
     */
    @Override
    public ILoadingDialog showDialog(FragmentManager fragmentManager) {
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            show();
        }
        return this;
    }

    @Override
    public ILoadingDialog setText(String text) {
        mTvText.setText(text);
        // Both null and "" hide the line again, so no blank gap is left under the spinner.
        mTvText.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        return this;
    }
}
