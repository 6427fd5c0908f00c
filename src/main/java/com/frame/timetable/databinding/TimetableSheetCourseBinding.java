/*
 * Holds typed references to the timetable_sheet_course layout, which has a LinearLayout root, a
 * FlexboxLayout and a TextView found by id. Inflation always ends in bind. bind looks up both
 * children in order and throws a NullPointerException naming the first missing id, so it never
 * returns a holder with a null field.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TimetableSheetCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout courseBox;

    @NonNull
    public final TextView tvTimeDesc;

    private TimetableSheetCourseBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout courseBox,
                                     @NonNull TextView tvTimeDesc) {
        this.rootView = rootView;
        this.courseBox = courseBox;
        this.tvTimeDesc = tvTimeDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies layout params here. Adding the view to it happens in the next
        // step, and a null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.timetable_sheet_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetCourseBinding bind(@NonNull View rootView) {

        // id keeps the last id tried. If courseBox is found but tvTimeDesc is not, the break
        // leaves id as R.id.tvTimeDesc, and the exception message names that entry.
        int id;
        missingId: {
            id = R.id.courseBox;
            FlexboxLayout courseBox = (FlexboxLayout) rootView.findViewById(id);
            if (courseBox == null) {
                break missingId;
            }

            id = R.id.tvTimeDesc;
            TextView tvTimeDesc = (TextView) rootView.findViewById(id);
            if (tvTimeDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a LinearLayout.
            return new TimetableSheetCourseBinding((LinearLayout) rootView, courseBox, tvTimeDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
