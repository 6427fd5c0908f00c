/*
 * Builds an alert with create(), configures it through chained setters, and displays it with
 * show() on the fragment manager that create() saved. Text fields are read in convertView when the
 * view is created, so text set after that does not appear until the view is recreated. Button
 * clicks read the listener fields at click time, so a listener set later still takes effect.
 */
package com.dorvilin.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvilin.base.R;

/**
 * Alert with a title, a message, a confirm button and, once a cancel text is set, a cancel button.
 * The buttons call their listeners (which dismiss the dialog themselves); a button without a
 * listener just dismisses it.
 */
public class DialogAlert extends BaseNiceDialog {
    /**
     * Set only in create; show() passes it on as is.
     */
    private FragmentManager mManager;
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    public static DialogAlert create(FragmentActivity activity) {
        DialogAlert dialog = new DialogAlert();
        dialog.mManager = activity.getSupportFragmentManager();
        // A 30 dp margin in pixels; at density 3 that is 90 px per side.
        dialog.setMargin((int) (30 * activity.getResources().getDisplayMetrics().density));
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.base_dialog_like_ios_alert;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // The shared layout's close icon is always hidden here.
        holder.getView(R.id.iv_close).setVisibility(View.GONE);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(title);
        // Both null and empty titles hide the title view.
        tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        TextView tvMessage = holder.getView(R.id.tv_msg);
        tvMessage.setText(message);
        TextView rbConfirm = holder.getView(R.id.rb_right);
        // With no confirm text the button keeps the text from the layout.
        if (confirmText != null) {
            rbConfirm.setText(confirmText);
        }
        // The confirm button always gets a click handler, even without confirm text or a listener.
        rbConfirm.setOnClickListener(v -> onButton(confirmListener, DialogInterface.BUTTON_POSITIVE));
        TextView rbCancel = holder.getView(R.id.rb_left);
        // Only null hides the cancel button; an empty string still shows it.
        if (cancelText == null) {
            rbCancel.setVisibility(View.GONE);
        } else {
            rbCancel.setText(cancelText);
            rbCancel.setOnClickListener(v -> onButton(cancelListener, DialogInterface.BUTTON_NEGATIVE));
        }
    }

    /**
     * Passes getDialog() as the DialogInterface and BUTTON_POSITIVE or BUTTON_NEGATIVE as which;
     * with a listener present nothing here dismisses.
     */
    private void onButton(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(getDialog(), which);
        } else {
            dismiss();
        }
    }

    public DialogAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogAlert setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Whether back and touches outside dismiss the dialog.
     */
    public DialogAlert setCancel(boolean cancel) {
        setOutCancel(cancel);
        return this;
    }

    public DialogAlert setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogAlert setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogAlert setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public DialogAlert setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Needs an instance from create(), which stored the manager.
     */
    public void show() {
        show(mManager);
    }
}
