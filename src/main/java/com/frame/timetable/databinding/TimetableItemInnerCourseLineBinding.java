/*
 * Wraps the inflated timetable_item_inner_course_line layout, whose root is a BaselineLayout, in a
 * ViewBinding holder. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and pass the view to bind. bind checks for null, casts the view and
 * builds the holder, and it can also be called directly on a view that is already inflated.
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

public final class TimetableItemInnerCourseLineBinding implements ViewBinding {
    @NonNull
    private final BaselineLayout root;

    /**
     * Same object as root, because bind passes the one view for both fields.
     */
    @NonNull
    public final BaselineLayout rootView;

    private TimetableItemInnerCourseLineBinding(@NonNull BaselineLayout root, @NonNull BaselineLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BaselineLayout getRoot() {
        return root;
    }

    @NonNull
    public static TimetableItemInnerCourseLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableItemInnerCourseLineBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. addView
        // below does the attaching, and it throws NullPointerException if attachToParent is true
        // while parent is null.
        View root = inflater.inflate(R.layout.timetable_item_inner_course_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableItemInnerCourseLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a BaselineLayout.
        BaselineLayout rootView1 = (BaselineLayout) rootView;
        return new TimetableItemInnerCourseLineBinding((BaselineLayout) rootView, rootView1);
    }

}
