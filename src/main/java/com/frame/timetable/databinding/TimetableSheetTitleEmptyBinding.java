/*
 * Wraps the timetable_sheet_title_empty layout, whose root is a BaselineLayout with no child
 * lookups, in a ViewBinding holder. The inflate overloads inflate it without attaching, add it to
 * the parent only when attachToParent is true, and return bind's result. bind rejects null and
 * casts the view.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;
import com.google.android.material.internal.BaselineLayout;

public final class TimetableSheetTitleEmptyBinding implements ViewBinding {
    @NonNull
    private final BaselineLayout rootView;

    private TimetableSheetTitleEmptyBinding(@NonNull BaselineLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BaselineLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetTitleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetTitleEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. The view is attached by addView instead,
        // which throws NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.timetable_sheet_title_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetTitleEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the layout's root is a BaselineLayout.
        return new TimetableSheetTitleEmptyBinding((BaselineLayout) rootView);
    }

}
