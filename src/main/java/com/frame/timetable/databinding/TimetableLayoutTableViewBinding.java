/*
 * Holds typed references to the timetable_layout_table_view layout, which has a FrameLayout root
 * and five child views found by id. The inflate overloads inflate the layout, optionally add it to
 * the parent, and hand the root to bind. bind looks up the children in a fixed order and builds
 * the holder only when all five are found. Otherwise it throws a NullPointerException that names
 * the first id that was missing, so a caller never receives a partly filled holder.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TimetableLayoutTableViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView contentFlexBoxLeft;

    @NonNull
    public final FlexboxLayout contentFlexBoxRight;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final FlexboxLayout dateView;

    @NonNull
    public final RoundButton deleteTips;

    private TimetableLayoutTableViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView contentFlexBoxLeft,
                                     @NonNull FlexboxLayout contentFlexBoxRight,
                                     @NonNull NestedScrollView contentScroll,
                                     @NonNull FlexboxLayout dateView, @NonNull RoundButton deleteTips) {
        this.rootView = rootView;
        this.contentFlexBoxLeft = contentFlexBoxLeft;
        this.contentFlexBoxRight = contentFlexBoxRight;
        this.contentScroll = contentScroll;
        this.dateView = dateView;
        this.deleteTips = deleteTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableLayoutTableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableLayoutTableViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. The addView call that follows does the attaching, and it throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.timetable_layout_table_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableLayoutTableViewBinding bind(@NonNull View rootView) {

        // Holds the id currently being looked up, so after a break it still identifies the view
        // that failed.
        int id;
        // Each lookup that returns null breaks out of this labeled block straight to the throw.
        // For example, if contentFlexBox_Left is found but contentFlexBox_Right is not, id equals
        // R.id.contentFlexBox_Right at the break. The message then reads "Missing required view
        // with ID: " followed by that id's resource name, and the later lookups never run.
        missingId: {
            id = R.id.contentFlexBox_Left;
            // rootView is not checked for null first, so a null argument fails here with a
            // NullPointerException from findViewById.
            RecyclerView contentFlexBoxLeft = (RecyclerView) rootView.findViewById(id);
            if (contentFlexBoxLeft == null) {
                break missingId;
            }

            id = R.id.contentFlexBox_Right;
            FlexboxLayout contentFlexBoxRight = (FlexboxLayout) rootView.findViewById(id);
            if (contentFlexBoxRight == null) {
                break missingId;
            }

            id = R.id.contentScroll;
            NestedScrollView contentScroll = (NestedScrollView) rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.dateView;
            FlexboxLayout dateView = (FlexboxLayout) rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.delete_tips;
            RoundButton deleteTips = (RoundButton) rootView.findViewById(id);
            if (deleteTips == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root cast throws
            // ClassCastException if the layout's root is not a FrameLayout.
            return new TimetableLayoutTableViewBinding((FrameLayout) rootView, contentFlexBoxLeft, contentFlexBoxRight,
                    contentScroll, dateView, deleteTips);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
