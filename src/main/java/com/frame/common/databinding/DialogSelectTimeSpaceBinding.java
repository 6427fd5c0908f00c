/*
 * Binds the dialog_select_time_space layout, whose LinearLayout root holds four SingleWheelViews
 * (startHour, startMin, endHour, endMin) plus an ImageView and a RoundButton. Both inflate
 * overloads build the tree and hand it to bind. bind resolves the six children in a fixed order
 * and returns a binding whose final fields are all non-null, or throws naming the first id it
 * could not find.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;
import com.frame.common.ui.view.SingleWheelView;

public final class DialogSelectTimeSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleWheelView endHour;

  @NonNull
  public final SingleWheelView endMin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final SingleWheelView startHour;

  @NonNull
  public final SingleWheelView startMin;

  /**
   * Parameters run endHour, endMin, ivClose, rbOk, startHour, startMin, and bind must pass them in
   * this order. The four wheel parameters share one type, so a misplaced argument would still
   * compile.
   */
  private DialogSelectTimeSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull SingleWheelView endHour, @NonNull SingleWheelView endMin,
      @NonNull ImageView ivClose, @NonNull RoundButton rbOk, @NonNull SingleWheelView startHour,
      @NonNull SingleWheelView startMin) {
    this.rootView = rootView;
    this.endHour = endHour;
    this.endMin = endMin;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.startHour = startHour;
    this.startMin = startMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached, and the flag below
    // decides whether addView runs; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_select_time_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run endHour, endMin, ivClose, rbOk, startHour, startMin, so the end wheels are
    // checked before the start wheels.
    missingId: {
      id = R.id.endHour;
      SingleWheelView endHour = rootView.findViewById(id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.endMin;
      SingleWheelView endMin = rootView.findViewById(id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.startHour;
      SingleWheelView startHour = rootView.findViewById(id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.startMin;
      SingleWheelView startMin = rootView.findViewById(id);
      if (startMin == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a LinearLayout fails the cast
      // here.
      return new DialogSelectTimeSpaceBinding((LinearLayout) rootView, endHour, endMin, ivClose,
          rbOk, startHour, startMin);
    }
    // Example: if startHour and startMin are both missing, the first four lookups pass and id is
    // R.id.startHour at the break. The message names only startHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
