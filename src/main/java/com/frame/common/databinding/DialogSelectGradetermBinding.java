/*
 * Binds the dialog_select_gradeterm layout: bind finds the ImageView, the RoundButton and the two
 * SingleWheelViews wheelViewGrade and wheelViewTerm under a LinearLayout root and stores them in
 * final fields. Either inflate overload inflates the layout first and then delegates to bind, so
 * both paths share the same checks and failure message.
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

public final class DialogSelectGradetermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final SingleWheelView wheelViewGrade;

  @NonNull
  public final SingleWheelView wheelViewTerm;

  /**
   * Stores the references as given; bind guarantees none is null before calling this.
   */
  private DialogSelectGradetermBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundButton rbOk, @NonNull SingleWheelView wheelViewGrade,
      @NonNull SingleWheelView wheelViewTerm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.wheelViewGrade = wheelViewGrade;
    this.wheelViewTerm = wheelViewTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradetermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradetermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached yet, so attaching happens at most
    // once, in the step below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_gradeterm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradetermBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order ivClose, rbOk, wheelViewGrade, wheelViewTerm, and id is reassigned
    // before each one, so on a break it holds the id that was missing.
    missingId: {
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

      id = R.id.wheelViewGrade;
      SingleWheelView wheelViewGrade = rootView.findViewById(id);
      if (wheelViewGrade == null) {
        break missingId;
      }

      id = R.id.wheelViewTerm;
      SingleWheelView wheelViewTerm = rootView.findViewById(id);
      if (wheelViewTerm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogSelectGradetermBinding((LinearLayout) rootView, ivClose, rbOk,
          wheelViewGrade, wheelViewTerm);
    }
    // Example: a layout that has ivClose and rbOk but no wheelViewGrade ends here with id equal to
    // R.id.wheelViewGrade, and wheelViewTerm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
