/*
 * Wraps the timetable_sheet_inner_course layout, a lone TextView root, in a ViewBinding holder
 * that exposes the view through getRoot. The inflate overloads inflate it without attaching,
 * attach it by hand when asked, and delegate to bind, which checks for null and casts.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;

public final class TimetableSheetInnerCourseBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TimetableSheetInnerCourseBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetInnerCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetInnerCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view. The step below attaches it
        // instead, and it throws NullPointerException if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.timetable_sheet_inner_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetInnerCourseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the layout's root is a TextView.
        return new TimetableSheetInnerCourseBinding((TextView) rootView);
    }

}
