// Stand-in for CalendarView's CalendarLayout: the container that switches the CalendarView it holds
// between the month grid (expand) and the selected day's week (shrink).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        setMonthView(true);
    }

    public void shrink() {
        setMonthView(false);
    }

    private void setMonthView(boolean month) {
        CalendarView view = find(this);
        // A layout that lists the CalendarView beside this container rather than inside it.
        if (view == null && getParent() instanceof ViewGroup) view = find((ViewGroup) getParent());
        if (view != null) view.setMonthView(month);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
