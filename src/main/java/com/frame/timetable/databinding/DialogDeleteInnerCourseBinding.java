/*
 * Wraps the dialog_delete_inner_course layout, whose root LinearLayout is exposed both by
 * getRoot() and as rlRoot. Both inflate overloads end in bind, which also accepts a tree built
 * elsewhere.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.timetable.R;

public final class DialogDeleteInnerCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  private DialogDeleteInnerCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteInnerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteInnerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so it can turn the root's layout attributes into layout params,
    // but the add is done only when asked; asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete_inner_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteInnerCourseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot is the root itself, so both fields point at one view, and a non-LinearLayout root
    // throws ClassCastException.
    LinearLayout rlRoot = (LinearLayout) rootView;

    return new DialogDeleteInnerCourseBinding((LinearLayout) rootView, rlRoot);
  }
}
