/*
 * Binds fragment_child_course, whose FrameLayout root must hold a ViewPager2 with id viewPage2.
 * inflate creates the layout and passes it to bind, which throws a NullPointerException naming
 * that id if it is absent. FragmentCourseTabBinding binds the same id, but each binding searches
 * only beneath its own root.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.frame.timetable.R;

public final class FragmentChildCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The pager is only looked up; no adapter is attached to it in this class.
   */
  @NonNull
  public final ViewPager2 viewPage2;

  private FragmentChildCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_course, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.viewPage2;
      ViewPager2 viewPage2 = rootView.findViewById(id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentChildCourseBinding((FrameLayout) rootView, viewPage2);
    }
    // With a single lookup, the only id that can reach this point is R.id.viewPage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
