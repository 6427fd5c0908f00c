// Stand-in for XPopup's AttachPopupView: a popup window holding the subclass's layout, opened next
// to an anchor view (above it for PopupPosition.Top, else below).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends FrameLayout {
    private View atView;
    private PopupPosition position;
    private View popupImplView;
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public void attach(View atView, PopupPosition position) {
        this.atView = atView;
        this.position = position;
    }

    public AttachPopupView show() {
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupImplView);
            onCreate();
        }
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int y = position == PopupPosition.Top ? -(atView.getHeight() + getMeasuredHeight()) : 0;
        window.showAsDropDown(atView, (atView.getWidth() - getMeasuredWidth()) / 2, y);
        return this;
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
