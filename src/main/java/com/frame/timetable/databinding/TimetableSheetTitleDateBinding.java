/*
 * Holds typed references to the timetable_sheet_title_date layout, which has a LinearLayout root,
 * a RoundButton and a TextView found by id. The inflate overloads inflate it, optionally attach
 * it, and hand it to bind. bind looks up both children in order and throws a NullPointerException
 * naming the first missing id, so it never returns a holder with a null field.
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

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class TimetableSheetTitleDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton rbWeek;

    @NonNull
    public final TextView tvDate;

    private TimetableSheetTitleDateBinding(@NonNull LinearLayout rootView, @NonNull RoundButton rbWeek,
                                    @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.rbWeek = rbWeek;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimetableSheetTitleDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimetableSheetTitleDateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching is done by addView. That call
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.timetable_sheet_title_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimetableSheetTitleDateBinding bind(@NonNull View rootView) {

        // id holds the id being searched for when the block is left. If rbWeek is found but tvDate
        // is not, id is R.id.tvDate, and the thrown message names that entry.
        int id;
        missingId: {
            id = R.id.rbWeek;
            RoundButton rbWeek = (RoundButton) rootView.findViewById(id);
            if (rbWeek == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new TimetableSheetTitleDateBinding((LinearLayout) rootView, rbWeek, tvDate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
