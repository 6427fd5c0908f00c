/*
 * Wraps the timetable_empty_course layout, binding its single RoundButton next to the
 * RelativeLayout root. inflate loads the layout and attaches it only if asked. bind then looks up
 * the button and, if it is absent, throws a NullPointerException carrying the id's resource name.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class TimetableEmptyCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton emptyCreateCourse;

  private TimetableEmptyCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton emptyCreateCourse) {
    this.rootView = rootView;
    this.emptyCreateCourse = emptyCreateCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableEmptyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableEmptyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent while keeping it detached. addView then attaches it only on request, and in that case
    // the parent must not be null.
    View root = inflater.inflate(R.layout.timetable_empty_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableEmptyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyCreateCourse;
      RoundButton emptyCreateCourse = rootView.findViewById(id);
      if (emptyCreateCourse == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after the button was found, so a root of
      // the wrong type fails here with ClassCastException.
      return new TimetableEmptyCourseBinding((RelativeLayout) rootView, emptyCreateCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
