/*
 * Binds fragment_course_item: a FrameLayout root holding a NestedScrollView and two
 * FlexboxLayouts, under the same three ids that FragmentAddInnercourseBinding also uses. inflate
 * creates the layout and hands it to bind. bind confirms all three views exist before building the
 * binding. If one is absent, the exception names the first missing view in the order
 * contentScroll, flexBox, flexBoxDate.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentCourseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * flexBox and flexBoxDate are separate ids; this class only looks them up and adds no children
   * to either.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final FlexboxLayout flexBoxDate;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private FragmentCourseItemBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull FlexboxLayout flexBox,
      @NonNull FlexboxLayout flexBoxDate) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.flexBox = flexBox;
    this.flexBoxDate = flexBoxDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_course_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.contentScroll;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      // If contentScroll and flexBox are found but this lookup fails, id stays R.id.flexBoxDate
      // and the message names flexBoxDate.
      id = R.id.flexBoxDate;
      FlexboxLayout flexBoxDate = rootView.findViewById(id);
      if (flexBoxDate == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new FragmentCourseItemBinding((FrameLayout) rootView, contentScroll, flexBox,
          flexBoxDate);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
