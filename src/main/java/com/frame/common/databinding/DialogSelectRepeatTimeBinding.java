/*
 * Binds the dialog_select_repeat_time layout, whose LinearLayout root holds an ImageView, a
 * RoundButton, a RecyclerView and a TextView. inflate produces the tree and bind resolves those
 * four children by id, so callers reach rvItems and tvTitle directly. The binding only holds the
 * RecyclerView; it sets no adapter or layout manager, so whoever uses rvItems must configure it.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

public final class DialogSelectRepeatTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectRepeatTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundButton rbOk, @NonNull RecyclerView rvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRepeatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRepeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.dialog_select_repeat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRepeatTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order ivClose, rbOk, rvItems, tvTitle. A null from any of them breaks
    // out, and no binding is built.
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

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root must itself be a LinearLayout for the
      // cast to pass.
      return new DialogSelectRepeatTimeBinding((LinearLayout) rootView, ivClose, rbOk, rvItems,
          tvTitle);
    }
    // Example: a layout lacking rvItems stops at the third lookup, id is R.id.rvItems, and tvTitle
    // is never searched before the exception is raised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
