/*
 * Gives typed access to the ConstraintLayout root and three required children of the
 * fragment_courseaddstepone_headitem1 layout. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and builds the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCourseaddsteponeHeaditem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView courseAddItemHead;

  @NonNull
  public final RoundButton courseAddItemNext;

  @NonNull
  public final ImageView courseAddItemSelect;

  /**
   * Only bind calls this, after every lookup succeeded, so each public field is non-null for the
   * binding's lifetime.
   */
  private FragmentCourseaddsteponeHeaditem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView courseAddItemHead, @NonNull RoundButton courseAddItemNext,
      @NonNull ImageView courseAddItemSelect) {
    this.rootView = rootView;
    this.courseAddItemHead = courseAddItemHead;
    this.courseAddItemNext = courseAddItemNext;
    this.courseAddItemSelect = courseAddItemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseaddsteponeHeaditem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseaddsteponeHeaditem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; parent is
    // still passed so the root gets layout params suited to it. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courseaddstepone_headitem1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseaddsteponeHeaditem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past this block with id holding the failed lookup; if courseAdd_item_next is
    // absent, the message names that id and courseAdd_item_select is never searched.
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

      id = R.id.courseAdd_item_select;
      ImageView courseAddItemSelect = rootView.findViewById(id);
      if (courseAddItemSelect == null) {
        break missingId;
      }

      return new FragmentCourseaddsteponeHeaditem1Binding((ConstraintLayout) rootView,
          courseAddItemHead, courseAddItemNext, courseAddItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
