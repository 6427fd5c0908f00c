/*
 * Binds the schedule_item_task_empty layout, a LinearLayout root holding an add button and a text
 * view, to typed fields. Both inflate overloads end in bind, which checks the two views in order
 * and throws, naming the first missing id.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.XRoundButton;
import com.frame.daily.R;

public final class ScheduleItemTaskEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * XRoundButton comes from the app's shared common UI package, not the Android framework.
   */
  @NonNull
  public final XRoundButton rbAdd;

  @NonNull
  public final TextView tvEmpty;

  private ScheduleItemTaskEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull XRoundButton rbAdd, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rbAdd = rbAdd;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the root itself; a true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.schedule_item_task_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemTaskEmptyBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // If rbAdd is missing, id still holds R.id.rbAdd at the break and tvEmpty is never looked up.
    missingId: {
      id = R.id.rbAdd;
      XRoundButton rbAdd = rootView.findViewById(id);
      if (rbAdd == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ScheduleItemTaskEmptyBinding((LinearLayout) rootView, rbAdd, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
