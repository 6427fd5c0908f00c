/*
 * Binds the schedule_item_task_loading layout, a RelativeLayout root around a ProgressBar, to
 * typed fields. Both inflate overloads route to bind, which requires the pbLoading view and throws
 * with its resource name when it is absent.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.daily.R;

public final class ScheduleItemTaskLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view with id pbLoading is checked and exposed; the root is reached through getRoot.
   */
  @NonNull
  public final ProgressBar pbLoading;

  private ScheduleItemTaskLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemTaskLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemTaskLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_item_task_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemTaskLoadingBinding bind(@NonNull View rootView) {
    // id holds the view that could not be found, for the error message
    int id;
    // With a single lookup, a break here always means pbLoading was missing, so the message names
    // it.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ScheduleItemTaskLoadingBinding((RelativeLayout) rootView, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
