/*
 * Wraps the timetable_sheet_course_remark layout in a ViewBinding holder; its root is a single
 * TextView, so there are no child ids to look up. The inflate overloads inflate it without
 * attaching, add it to the parent only when asked, and return the result of bind. bind rejects
 * null and casts the view.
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

public final class TimetableSheetCourseRemarkBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TimetableSheetCourseRemarkBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetCourseRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetCourseRemarkBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater never attaches the view. addView does that
        // instead, and it throws NullPointerException if attachToParent is true with a null
        // parent.
        View root = inflater.inflate(R.layout.timetable_sheet_course_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetCourseRemarkBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView makes this cast throw ClassCastException.
        return new TimetableSheetCourseRemarkBinding((TextView) rootView);
    }

}
