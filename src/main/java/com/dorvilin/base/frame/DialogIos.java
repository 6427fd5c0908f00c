/*
 * Builder for a two-button alert dialog: a caller gets an instance from create with a
 * FragmentManager, sets text, listeners and flags through chained setters, then calls show. show
 * inflates base_dialog_like_ios_alert through NiceDialog and binds the stored values in
 * convertView. Setters only record fields; nothing is applied until show, so the last value set
 * before show wins. Some setters also change other flags, so call order matters: isCancel(true)
 * set before confirmText is overridden, while isCancel(true) set after it is kept.
 */
package com.dorvilin.base.frame;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dorvilin.base.R;
import com.dorvilin.base.utils.StringUtils;
import com.dorvilin.base.utils.UIUtils;
import com.dorvilin.ui.dialog.BaseNiceDialog;
import com.dorvilin.ui.dialog.NiceDialog;
import com.dorvilin.ui.dialog.ViewConvertListener;
import com.dorvilin.ui.dialog.ViewHolder;
import com.dorvilin.ui.factory.ViewTools;
import com.dorvilin.ui.textview.RoundButton;

public class DialogIos {

    /**
     * When true, show hides the left button, leaving a single confirm button.
     */
    private boolean isConfirmDialog = false;
    /**
     * Defaults come from string resources at construction; right and left keep them when given
     * empty text.
     */
    private String rightText = UIUtils.getString(R.string.base_confirm);
    private String leftText = UIUtils.getString(R.string.base_cancel);
    private int gravity = Gravity.CENTER;
    private boolean showBottomCloseButton = false;
    /**
     * Passed to setOutCancel; confirmText and showBottomCloseButton(true) turn it off.
     */
    private boolean isCancel = true;
    private int titleSize = UIUtils.dip2px(18.0);
    private int msgSize = UIUtils.dip2px(16.0);

    private String title;
    private String message;
    /**
     * A null listener makes its button do nothing on click, not even dismiss; only the
     * one-argument left overloads install a dismissing default.
     */
    private OnClickListener leftListener, rightListener;
    private FragmentManager mManager;

    private DialogIos(FragmentManager manager) {
        this.mManager = manager;
    }

    /**
     * @param manager
     * @return
     */
    public static DialogIos create(FragmentManager manager) {
        return new DialogIos(manager);
    }


    /**
     * @param gravity Gravity.CENTER, Gravity.LEFT, Gravity.START, Gravity.RIGHT, Gravity.END
     *                tv_msg.setGravity(gravity)
     * @return
     */
    public DialogIos setMessageGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * @param isCancel : true: 点返回键和旁边空白处可以 dismiss对话框
     *                 false: 点返回键和旁边空白处无法dismiss对话框
     * @return
     */
    public DialogIos isCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    /**
     * 确定按钮
     *
     * @param rightText
     * @param rightListener
     * @return
     */
    public DialogIos confirmText(String rightText, OnClickListener rightListener) {
        // Switches to single-button mode and turns off outside cancel; a later isCancel(true)
        // turns it back on.
        this.isConfirmDialog = true;
        this.isCancel = false;
        this.rightText = rightText;
        this.rightListener = rightListener;
        return this;
    }

    /**
     * 确定按钮
     *
     * @param rightText
     * @param rightListener
     * @return
     */
    public DialogIos confirmText(int rightText, OnClickListener rightListener) {
        return confirmText(UIUtils.getString(rightText), rightListener);
    }

    /**
     * @param rightText
     * @param rightListener
     * @return
     */
    public DialogIos right(String rightText, OnClickListener rightListener) {
        // Null or empty text keeps the current label, but the listener is always replaced, even
        // with null.
        if (StringUtils.isNotEmpty(rightText)) {
            this.rightText = rightText;
        }
        this.rightListener = rightListener;
        return this;
    }

    /**
     * @param rightText
     * @param rightListener
     * @return
     */
    public DialogIos right(int rightText, OnClickListener rightListener) {
        return right(UIUtils.getString(rightText), rightListener);
    }

    /**
     * Label only: installs a listener that dismisses the dialog, replacing any listener set
     * before.
     */
    public DialogIos left(int leftText) {
        left(leftText, new OnClickListener() {
            @Override
            public void onClick(BaseNiceDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public DialogIos left(String leftText) {
        left(leftText, new OnClickListener() {
            @Override
            public void onClick(BaseNiceDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public DialogIos left(int leftText, OnClickListener leftListener) {
        return left(UIUtils.getString(leftText), leftListener);
    }

    /**
     * Shared by all left overloads; an empty label keeps the base_cancel resource text.
     */
    public DialogIos left(String leftText, OnClickListener leftListener) {
        if (StringUtils.isNotEmpty(leftText)) {
            this.leftText = leftText;
        }
        this.leftListener = leftListener;
        return this;
    }


    /**
     * 下面显示一个关闭按钮
     *
     * @param showBottomCloseButton
     * @return
     */
    public DialogIos showBottomCloseButton(boolean showBottomCloseButton) {
        // Passing false leaves isCancel as it is, so it does not undo an earlier true.
        this.showBottomCloseButton = showBottomCloseButton;
        if (showBottomCloseButton) {
            this.isCancel = false;
        }
        return this;
    }

    public DialogIos title(String title) {
        this.title = title;
        return this;
    }

    public DialogIos title(int title) {
        return title(UIUtils.getString(title));
    }

    public DialogIos message(String message) {
        this.message = message;
        return this;
    }

    public DialogIos message(int message) {
        return message(UIUtils.getString(message));
    }


    public void show() {
        // With a null manager, show does nothing and no error is raised.
        if (mManager != null) {
            // Margin is 30dp converted to pixels, and outside cancel follows isCancel as it stands
            // at this call.
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_like_ios_alert)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            super.convertView(holder, dialog);
                            ImageView mIvClose = holder.getView(R.id.iv_close);
                            TextView mTvMsg = holder.getView(R.id.tv_msg);
                            TextView mTvTitle = holder.getView(R.id.tv_title);
                            RoundButton mRbLeft = holder.getView(R.id.rb_left);
                            RoundButton mRbRight = holder.getView(R.id.rb_right);

                            // With a title, the title is 16dip and the message 14dip; without one,
                            // the title is hidden and the message is 16dip. These sizes are set
                            // here in dip, whatever the layout declares.
                            if (StringUtils.isNotEmpty(title)) {
                                ViewTools.VISIBLE(mTvTitle);
                                ViewTools.setText(mTvTitle, title);
                                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            } else {
                                mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                ViewTools.GONE(mTvTitle);
                            }

                            // The gravity from setMessageGravity applies to the message only; the
                            // title keeps the layout's alignment.
                            mTvMsg.setGravity(gravity);
                            ViewTools.setText(mTvMsg, message);
                            ViewTools.setText(mRbLeft, leftText);
                            ViewTools.setText(mRbRight, rightText);

                            // The close icon dismisses directly with no listener; it is hidden
                            // unless showBottomCloseButton(true) was called.
                            if (showBottomCloseButton) {
                                ViewTools.VISIBLE(mIvClose);
                                mIvClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                ViewTools.GONE(mIvClose);
                            }


                            // Listener fields are read at click time, not when the dialog is
                            // built; the left button passes BUTTON_NEGATIVE as which and the right
                            // passes BUTTON_POSITIVE.
                            mRbLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (leftListener != null) {
                                        leftListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                                    }
                                }
                            });
                            // The right button stays visible in both modes; in confirm mode it is
                            // the only button.
                            mRbRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (rightListener != null) {
                                        rightListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                                    }
                                }
                            });
                            //只有一个按钮
                            if (isConfirmDialog) ViewTools.GONE(mRbLeft);

                        }
                    })
                    .setMargin(UIUtils.dip2px(30.0))
                    .setOutCancel(isCancel)
                    .show(mManager);
        }

    }


    /**
     * Callback for both buttons; the BaseNiceDialog passed in lets the listener dismiss the dialog
     * itself.
     */
    public interface OnClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog The dialog that received the click.
         * @param which  The button that was clicked (ex.
         *               {@link Dialog#BUTTON_POSITIVE}).
         */
        void onClick(BaseNiceDialog dialog, int which);
    }

}
