/*
 * Wraps the timetable_sheet_school_time layout, whose root is one TextView, in a ViewBinding
 * holder. Inflation happens without attaching, the view is added to the parent only on request,
 * and bind builds the holder after checking for null and casting the view.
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

public final class TimetableSheetSchoolTimeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TimetableSheetSchoolTimeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetSchoolTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetSchoolTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent at this point. The explicit addView below
        // attaches the view, and it throws NullPointerException if attachToParent is true with a
        // null parent.
        View root = inflater.inflate(R.layout.timetable_sheet_school_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetSchoolTimeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the layout's root is not a TextView.
        return new TimetableSheetSchoolTimeBinding((TextView) rootView);
    }

}
