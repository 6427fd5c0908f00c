/*
 * Builds its boxes in the constructor from styled attributes: one EditText per character, each
 * limited to one character and given an equal share of the row. A text watcher on each box moves
 * focus forward and then reports the joined text of every box. A key listener handles delete on an
 * empty box by clearing the previous box. The listener is the only stored state; notifyChange
 * rereads the boxes on every call, so reported content is the current text in box order.
 */
package com.frame.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.frame.common.R;

/**
 * A row of one-character boxes (codeCount of them, android:inputType for each) for an SMS or share
 * code. Typing moves to the next box, delete on an empty box goes back; the listener hears every
 * change and the full code once all boxes are filled.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        // Six boxes when codeCount is absent.
        int count = a.getInt(R.styleable.VerificationCodeView_codeCount, 6);
        // Numeric input when android:inputType is absent.
        int inputType = a.getInt(R.styleable.VerificationCodeView_android_inputType, InputType.TYPE_CLASS_NUMBER);
        a.recycle();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < count; i++) {
            // Each box's listeners capture its own position.
            final int index = i;
            final EditText box = new EditText(context);
            box.setInputType(inputType);
            box.setGravity(Gravity.CENTER);
            // One character per box; a longer paste is cut to its first character.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves forward only after text was entered and a next box exists; the
                    // last box keeps focus.
                    if (s.length() > 0 && index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                    notifyChange();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Only the key-down of delete on an empty box past the first is handled; returning
                // false leaves every other key to normal editing.
                if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                        || box.length() > 0 || index == 0) return false;
                EditText previous = (EditText) getChildAt(index - 1);
                // Clearing the previous box fires its watcher, which reports the change and, with
                // empty text, does not move focus forward.
                previous.setText("");
                previous.requestFocus();
                return true;
            });
            // Zero width with weight 1 splits the row evenly among boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** Clears every box and puts the focus on the first. */
    public void setEmpty() {
        // Boxes are cleared from last to first.
        for (int i = getChildCount() - 1; i >= 0; i--) ((EditText) getChildAt(i)).setText("");
        if (getChildCount() > 0) getChildAt(0).requestFocus();
    }

    private void notifyChange() {
        // Without a listener nothing is collected.
        if (listener == null) return;
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) content.append(((EditText) getChildAt(i)).getText());
        listener.onTextChange(this, content.toString());
        // Fires only when every box holds one character; with 6 boxes, "12345" reaches
        // onTextChange alone.
        if (content.length() == getChildCount()) listener.onComplete(this, content.toString());
    }
}
