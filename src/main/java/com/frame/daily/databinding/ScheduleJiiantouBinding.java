/*
 * Binds the schedule_jiiantou layout, whose whole tree is a single ImageView, so the root and
 * ivJianTou are the same view. bind does no id lookup; it only checks for null and casts.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.daily.R;

public final class ScheduleJiiantouBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivJianTou;

  /**
   * bind passes the same object for both arguments.
   */
  private ScheduleJiiantouBinding(@NonNull ImageView rootView, @NonNull ImageView ivJianTou) {
    this.rootView = rootView;
    this.ivJianTou = ivJianTou;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleJiiantouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleJiiantouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind gets the ImageView itself; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.schedule_jiiantou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleJiiantouBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one checks the root explicitly and throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as ivJianTou, since an ImageView has no child views to search; a root
    // of another type throws ClassCastException here.
    ImageView ivJianTou = (ImageView) rootView;

    return new ScheduleJiiantouBinding((ImageView) rootView, ivJianTou);
  }
}
