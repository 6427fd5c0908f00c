/*
 * Gives typed access to the FrameLayout root and six required descendants of the
 * fragment_edit_table layout: a TextView, a LinearLayout, three RelativeLayouts and a RoundButton.
 * inflate builds the view tree and passes its root to bind. bind finds each descendant by id in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first absent
 * one.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class FragmentEditTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView courseTermEdit;

  @NonNull
  public final LinearLayout courseTermRightLl;

  @NonNull
  public final RelativeLayout courseTermRightRl;

  @NonNull
  public final RelativeLayout courseTermRl;

  @NonNull
  public final RoundButton delete;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Only bind reaches this, with every argument already checked non-null.
   */
  private FragmentEditTableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView courseTermEdit, @NonNull LinearLayout courseTermRightLl,
      @NonNull RelativeLayout courseTermRightRl, @NonNull RelativeLayout courseTermRl,
      @NonNull RoundButton delete, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.courseTermEdit = courseTermEdit;
    this.courseTermRightLl = courseTermRightLl;
    this.courseTermRightRl = courseTermRightRl;
    this.courseTermRl = courseTermRl;
    this.delete = delete;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the layout's root, which bind needs; passing parent
    // still yields matching layout params. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_edit_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id still set to it; a missing courseTerm_Rl
    // is reported, and delete and rlContent are not searched.
    missingId: {
      id = R.id.courseTerm_edit;
      TextView courseTermEdit = rootView.findViewById(id);
      if (courseTermEdit == null) {
        break missingId;
      }

      id = R.id.courseTerm_right_Ll;
      LinearLayout courseTermRightLl = rootView.findViewById(id);
      if (courseTermRightLl == null) {
        break missingId;
      }

      id = R.id.courseTerm_right_Rl;
      RelativeLayout courseTermRightRl = rootView.findViewById(id);
      if (courseTermRightRl == null) {
        break missingId;
      }

      id = R.id.courseTerm_Rl;
      RelativeLayout courseTermRl = rootView.findViewById(id);
      if (courseTermRl == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentEditTableBinding((FrameLayout) rootView, courseTermEdit, courseTermRightLl,
          courseTermRightRl, courseTermRl, delete, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
