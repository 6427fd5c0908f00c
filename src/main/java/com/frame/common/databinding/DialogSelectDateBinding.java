/*
 * Wraps the date selection dialog layout: a close image, an OK button and three SingleWheelView
 * fields for day, month and year under a LinearLayout root. inflate reads the layout, attaches it
 * to a parent only when asked, and passes the root to bind, which finds the five children in a
 * fixed order. bind either returns a complete instance or throws naming the first missing id.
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

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  /**
   * The three wheels are separate fields, and this class sets no values on them and no links
   * between them.
   */
  @NonNull
  public final SingleWheelView wheelViewDay;

  @NonNull
  public final SingleWheelView wheelViewMonth;

  @NonNull
  public final SingleWheelView wheelViewYear;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundButton rbOk, @NonNull SingleWheelView wheelViewDay,
      @NonNull SingleWheelView wheelViewMonth, @NonNull SingleWheelView wheelViewYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the root
    // from that parent.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The wheels are looked up day, month, year after ivClose and rbOk; if wheelViewMonth is
    // missing, id holds R.id.wheelViewMonth at the break and wheelViewYear is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = (RoundButton) rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.wheelViewDay;
      SingleWheelView wheelViewDay = (SingleWheelView) rootView.findViewById(id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheelViewMonth;
      SingleWheelView wheelViewMonth = (SingleWheelView) rootView.findViewById(id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      SingleWheelView wheelViewYear = (SingleWheelView) rootView.findViewById(id);
      if (wheelViewYear == null) {
        break missingId;
      }

      return new DialogSelectDateBinding((LinearLayout) rootView, ivClose, rbOk, wheelViewDay,
          wheelViewMonth, wheelViewYear);
    }
    // Reached only through a break, so id always names a view for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
