/*
 * Wraps the timetable_sheet_outer_course layout, a single TextView root, in a ViewBinding holder.
 * Both inflate overloads inflate without attaching, add the view to the parent only when
 * attachToParent is true, and hand off to bind, which rejects null and casts the root.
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

public final class TimetableSheetOuterCourseBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TimetableSheetOuterCourseBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetOuterCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetOuterCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that adding the view is done once, by addView. That call throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.timetable_sheet_outer_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetOuterCourseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView fails this cast with ClassCastException.
        return new TimetableSheetOuterCourseBinding((TextView) rootView);
    }

}
