// Stand-in for Android-PickerView's WheelView: a vertical picker that draws the adapter's items
// around the current one; dragging, flinging or tapping a row picks an item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int textColorCenter = 0xFF2A2A2A;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    private float offset;
    private float downY;
    private float lastY;
    private int downItem;
    private VelocityTracker velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18f);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        return count == 0 ? currentItem : Math.max(0, Math.min(currentItem, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /**
     * Shows exactly this many rows (an even count plus one), whereas Android-PickerView adds two
     * more rows, one at the top and one at the bottom.
     */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) width = Math.max(width, paint.measureText(String.valueOf(adapter.getItem(i))));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        int half = (int) (getHeight() / h) / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = getCurrentItem() + row;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + row * h + offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setColor(row == 0 && Math.abs(offset) < h / 2 ? textColorCenter : Color.GRAY);
            if (alphaGradient) paint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, y - baseline, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downItem = getCurrentItem();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int rows = (int) (offset / h);
                if (rows != 0) {
                    currentItem = wrap(getCurrentItem() - rows);
                    offset -= rows * h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / h);
                } else {
                    velocity.computeCurrentVelocity(1000);
                    steps = -Math.round((offset + velocity.getYVelocity() / 4) / h);
                }
                velocity.recycle();
                velocity = null;
                // A release jumps straight to the new item, without the settling scroll that
                // Android-PickerView runs.
                setCurrentItem(wrap(getCurrentItem() + steps));
                // Called at once, and only when the item differs from the one at touch-down;
                // Android-PickerView posts onItemSelected with a short delay after the wheel
                // settles.
                if (currentItem != downItem && listener != null) listener.onItemSelected(currentItem);
                break;
        }
        return true;
    }

    private int wrap(int index) {
        int count = count();
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }
}
