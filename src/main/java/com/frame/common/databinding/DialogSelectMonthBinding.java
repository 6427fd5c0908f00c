/*
 * Binds the dialog_select_month layout, whose LinearLayout root holds an ImageView, a RoundButton
 * and two SingleWheelViews named year and month. inflate creates the view tree and bind resolves
 * the four children by id, building the binding only when all are present and otherwise throwing
 * with the name of the first missing id.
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

public final class DialogSelectMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SingleWheelView month;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final SingleWheelView year;

  private DialogSelectMonthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull SingleWheelView month, @NonNull RoundButton rbOk, @NonNull SingleWheelView year) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.month = month;
    this.rbOk = rbOk;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only while attachToParent is false; with true, parent.addView runs on
    // it directly.
    View root = inflater.inflate(R.layout.dialog_select_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of lookups is ivClose, month, rbOk, year; id is set just before each findViewById so a
    // break leaves the failing id behind.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.month;
      SingleWheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.year;
      SingleWheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all four views exist; the LinearLayout cast also requires the root
      // itself to have that type.
      return new DialogSelectMonthBinding((LinearLayout) rootView, ivClose, month, rbOk, year);
    }
    // Example: with month absent, the break happens at the second lookup, id is R.id.month, and
    // the exception text ends with that id's full resource name; rbOk and year are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
