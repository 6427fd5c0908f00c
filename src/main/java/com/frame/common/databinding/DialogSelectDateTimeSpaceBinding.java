/*
 * Wraps the views of the dialog_select_date_time_space layout in one object, so callers can use
 * the three SingleWheelView pickers, the four start and end TextViews and the other controls
 * without looking them up again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds every required view in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and only the private constructor
 * sets them, so a binding always points at the same views; getRoot returns the top LinearLayout.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;
import com.frame.common.ui.view.SingleWheelView;

public final class DialogSelectDateTimeSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleWheelView currentDate;

  @NonNull
  public final SingleWheelView currentHour;

  @NonNull
  public final SingleWheelView currentMin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to get an instance. It only stores references and checks
   * nothing, relying on bind having found each view.
   */
  private DialogSelectDateTimeSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull SingleWheelView currentDate, @NonNull SingleWheelView currentHour,
      @NonNull SingleWheelView currentMin, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llStart, @NonNull RoundButton rbOk,
      @NonNull RelativeLayout rlDate, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.currentHour = currentHour;
    this.currentMin = currentMin;
    this.ivClose = ivClose;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.rbOk = rbOk;
    this.rlDate = rlDate;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching, so the caller must
   * place getRoot() into a container or window.
   */
  @NonNull
  public static DialogSelectDateTimeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateTimeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while
    // leaving attachment to the step below. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_select_date_time_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants. Any lookup that returns null aborts the whole bind, so
   * a layout lacking even one of these ids yields no binding.
   */
  @NonNull
  public static DialogSelectDateTimeSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.currentDate;
      SingleWheelView currentDate = rootView.findViewById(id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentHour;
      SingleWheelView currentHour = rootView.findViewById(id);
      if (currentHour == null) {
        break missingId;
      }

      id = R.id.currentMin;
      SingleWheelView currentMin = rootView.findViewById(id);
      if (currentMin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast needs rootView itself to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new DialogSelectDateTimeSpaceBinding((LinearLayout) rootView, currentDate, currentHour,
          currentMin, ivClose, llEnd, llStart, rbOk, rlDate, tvEndDate, tvEndTime, tvStartDate,
          tvStartTime);
    }
    // Example: if currentDate and currentHour are found but currentMin is not, id still holds
    // R.id.currentMin at the break. The message then names that entry, and the nine views after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
