/*
 * Wraps the date range dialog layout in twelve typed view fields plus the root: three
 * SingleWheelViews, a close image, two LinearLayouts, an OK button, a RelativeLayout and four text
 * views, all under a LinearLayout root. inflate reads the layout, attaches it only on request and
 * passes the root to bind, which resolves the twelve ids in declaration order and builds the
 * instance through the private constructor. A missing id stops the lookup and throws with that
 * id's resource name, so no instance is ever created with some views absent.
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

public final class DialogSelectDateSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleWheelView currentDay;

  @NonNull
  public final SingleWheelView currentMonth;

  @NonNull
  public final SingleWheelView currentYear;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound only as containers; this class attaches no listeners to them or to any other view.
   */
  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RoundButton rbOk;

  /**
   * rlDate is cast to RelativeLayout, so the layout must declare that class or a subclass at this
   * id.
   */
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
   * Takes the twelve views in the order bind resolves them, with the root first; a new field has
   * to be added here, in bind and in the constructor call together.
   */
  private DialogSelectDateSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull SingleWheelView currentDay, @NonNull SingleWheelView currentMonth,
      @NonNull SingleWheelView currentYear, @NonNull ImageView ivClose, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llStart, @NonNull RoundButton rbOk, @NonNull RelativeLayout rlDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.currentDay = currentDay;
    this.currentMonth = currentMonth;
    this.currentYear = currentYear;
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

  @NonNull
  public static DialogSelectDateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and is not attached, so the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateSpaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups follow declaration order; if tvEndDate is missing, the eight views before it were
    // found, id holds R.id.tvEndDate at the break and the last three are never searched.
    missingId: {
      id = R.id.currentDay;
      SingleWheelView currentDay = (SingleWheelView) rootView.findViewById(id);
      if (currentDay == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      SingleWheelView currentMonth = (SingleWheelView) rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.currentYear;
      SingleWheelView currentYear = (SingleWheelView) rootView.findViewById(id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = (LinearLayout) rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = (LinearLayout) rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = (RoundButton) rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups have succeeded.
      return new DialogSelectDateSpaceBinding((LinearLayout) rootView, currentDay, currentMonth,
          currentYear, ivClose, llEnd, llStart, rbOk, rlDate, tvEndDate, tvEndTime, tvStartDate,
          tvStartTime);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
