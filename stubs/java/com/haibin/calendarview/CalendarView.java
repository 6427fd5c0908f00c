// Stand-in for CalendarView's CalendarView: a month grid (or, shrunk, the selected day's week) with
// marked (scheme) days; a tap selects a day, a horizontal swipe goes to the next or previous
// month (week when shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range, unlike the library's CalendarView,
         * which reports a tap outside its set range through this method.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private LocalDate selected = LocalDate.now();
    private boolean monthView = true;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnViewChangeListener viewListener;
    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(LocalDate.of(year, month, day), false);
    }

    void setMonthView(boolean month) {
        if (monthView == month) return;
        monthView = month;
        requestLayout();
        invalidate();
        if (viewListener != null) viewListener.onViewChange(month);
    }

    private void select(LocalDate date, boolean isClick) {
        boolean monthChanged = date.getYear() != selected.getYear() || date.getMonthValue() != selected.getMonthValue();
        selected = date;
        requestLayout();
        invalidate();
        if (monthChanged && monthListener != null) monthListener.onMonthChange(date.getYear(), date.getMonthValue());
        if (selectListener != null) selectListener.onCalendarSelect(calendar(date), isClick);
    }

    private Calendar calendar(LocalDate date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.getYear());
        calendar.setMonth(date.getMonthValue());
        calendar.setDay(date.getDayOfMonth());
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) calendar.setScheme(scheme.getScheme());
        return calendar;
    }

    /** The Sunday that starts the first row shown. */
    private LocalDate firstShown() {
        LocalDate from = monthView ? selected.withDayOfMonth(1) : selected;
        return from.minusDays(from.getDayOfWeek().getValue() % 7);
    }

    private int rows() {
        if (!monthView) return 1;
        LocalDate first = selected.withDayOfMonth(1);
        return (first.getDayOfWeek().getValue() % 7 + first.lengthOfMonth() + 6) / 7;
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * (rows() + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float h = rowHeight();
        float text = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK.substring(i, i + 1), cell * (i + 0.5f), h / 2 - text, paint);
        LocalDate date = firstShown();
        for (int row = 0; row < rows(); row++) {
            for (int col = 0; col < 7; col++, date = date.plusDays(1)) {
                float cx = cell * (col + 0.5f);
                float cy = h * (row + 1.5f);
                boolean isSelected = date.equals(selected);
                if (isSelected) {
                    paint.setColor(0xFF3F8CFF);
                    canvas.drawCircle(cx, cy, Math.min(cell, h) * 0.4f, paint);
                }
                boolean inMonth = !monthView || date.getMonthValue() == selected.getMonthValue();
                paint.setColor(isSelected ? Color.WHITE : !inMonth ? Color.LTGRAY
                        : date.equals(LocalDate.now()) ? 0xFF3F8CFF : Color.DKGRAY);
                canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - text, paint);
                if (schemes.containsKey(calendar(date).toString())) {
                    paint.setColor(0xFFFF6B3F);
                    canvas.drawCircle(cx, cy + h * 0.3f, 2.5f * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop * 3 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // Moves to the next or previous page at once, without the paging animation
                    // that the library's CalendarView shows.
                    int step = dx < 0 ? 1 : -1;
                    if (!monthView) {
                        select(selected.plusWeeks(step), false);
                    } else {
                        LocalDate first = selected.plusMonths(step).withDayOfMonth(1);
                        LocalDate today = LocalDate.now();
                        select(first.getMonthValue() == today.getMonthValue() && first.getYear() == today.getYear() ? today : first, false);
                    }
                } else {
                    int row = (int) (event.getY() / rowHeight()) - 1;
                    int col = (int) (event.getX() / (getWidth() / 7f));
                    if (row >= 0 && row < rows() && col >= 0 && col < 7) select(firstShown().plusDays(row * 7L + col), true);
                }
                return true;
        }
        return true;
    }
}
