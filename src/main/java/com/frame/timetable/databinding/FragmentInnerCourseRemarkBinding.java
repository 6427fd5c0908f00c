/*
 * Gives typed access to the LinearLayout root, a TextView and a CustomEditText of the
 * fragment_inner_course_remark layout. inflate builds the tree and passes its root to bind, which
 * finds both children by id and builds the binding, or throws a NullPointerException naming the
 * one missing.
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

import com.frame.common.view.CustomEditText;
import com.frame.timetable.R;

public final class FragmentInnerCourseRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifyRemarkDate;

  @NonNull
  public final CustomEditText modifyRemarkEdit;

  private FragmentInnerCourseRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modifyRemarkDate, @NonNull CustomEditText modifyRemarkEdit) {
    this.rootView = rootView;
    this.modifyRemarkDate = modifyRemarkDate;
    this.modifyRemarkEdit = modifyRemarkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerCourseRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerCourseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inner_course_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerCourseRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If modifyRemark_date is absent the break leaves id on it, so the message names that id and
    // modifyRemark_edit is not searched.
    missingId: {
      id = R.id.modifyRemark_date;
      TextView modifyRemarkDate = rootView.findViewById(id);
      if (modifyRemarkDate == null) {
        break missingId;
      }

      id = R.id.modifyRemark_edit;
      CustomEditText modifyRemarkEdit = rootView.findViewById(id);
      if (modifyRemarkEdit == null) {
        break missingId;
      }

      return new FragmentInnerCourseRemarkBinding((LinearLayout) rootView, modifyRemarkDate,
          modifyRemarkEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
