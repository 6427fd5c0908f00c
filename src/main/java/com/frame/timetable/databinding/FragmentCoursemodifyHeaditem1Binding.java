/*
 * Gives typed access to the ConstraintLayout root and two required children of the
 * fragment_coursemodify_headitem_1 layout. inflate builds the tree and passes its root to bind,
 * which finds both children by id and builds the binding, or throws a NullPointerException naming
 * the one missing.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCoursemodifyHeaditem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView courseAddItemHead;

  @NonNull
  public final RoundButton courseAddItemNext;

  private FragmentCoursemodifyHeaditem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView courseAddItemHead, @NonNull RoundButton courseAddItemNext) {
    this.rootView = rootView;
    this.courseAddItemHead = courseAddItemHead;
    this.courseAddItemNext = courseAddItemNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursemodifyHeaditem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursemodifyHeaditem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout's own top view, while passing parent
    // still gives it matching layout params; attachToParent set with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_coursemodify_headitem_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursemodifyHeaditem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first null; id then holds that lookup, so
    // getResourceName below reports exactly which view the layout lacks.
    missingId: {
      id = R.id.courseAdd_item_head;
      CircleImageView courseAddItemHead = rootView.findViewById(id);
      if (courseAddItemHead == null) {
        break missingId;
      }

      id = R.id.courseAdd_item_next;
      RoundButton courseAddItemNext = rootView.findViewById(id);
      if (courseAddItemNext == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new FragmentCoursemodifyHeaditem1Binding((ConstraintLayout) rootView,
          courseAddItemHead, courseAddItemNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
