/*
 * Gives typed access to the FrameLayout root and nine required descendants of the
 * fragment_edit_course_term layout: four LinearLayouts and five TextViews. inflate builds the tree
 * and passes its root to bind. bind finds each descendant by id in a fixed order and builds the
 * binding, or throws a NullPointerException naming the first absent one.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;

public final class FragmentEditCourseTermBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView courseTermTxt;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llTerm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this, after all nine lookups succeeded; the fields are final and set once, so
   * the binding always refers to the same views.
   */
  private FragmentEditCourseTermBinding(@NonNull FrameLayout rootView,
      @NonNull TextView courseTermTxt, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llStart,
      @NonNull LinearLayout llTerm, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.courseTermTxt = courseTermTxt;
    this.llContent = llContent;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.llTerm = llTerm;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCourseTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout alone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCourseTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root itself, not parent; the
    // addView below attaches it instead, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_edit_course_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCourseTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to it, so only the first missing view is
    // reported; if llStart were absent, llTerm and the four text views after it would not be
    // searched.
    missingId: {
      id = R.id.courseTerm_Txt;
      TextView courseTermTxt = rootView.findViewById(id);
      if (courseTermTxt == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.llTerm;
      LinearLayout llTerm = rootView.findViewById(id);
      if (llTerm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentEditCourseTermBinding((FrameLayout) rootView, courseTermTxt, llContent,
          llEnd, llStart, llTerm, tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
