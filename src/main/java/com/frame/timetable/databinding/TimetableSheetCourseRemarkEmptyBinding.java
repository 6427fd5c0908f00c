/*
 * Wraps the timetable_sheet_course_remark_empty layout, whose whole content is one TextView root,
 * in a ViewBinding holder. Each inflate path inflates the view without attaching it, adds it to
 * the parent only if requested, and ends in bind. bind is the single place where the holder is
 * built after a null check and a cast.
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

public final class TimetableSheetCourseRemarkEmptyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TimetableSheetCourseRemarkEmptyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetCourseRemarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetCourseRemarkEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here is used only for layout params. Attaching happens through
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.timetable_sheet_course_remark_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetCourseRemarkEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView fails here with ClassCastException.
        return new TimetableSheetCourseRemarkEmptyBinding((TextView) rootView);
    }

}
