/*
 * Binds the dialog_select_role layout: an ImageView, a RoundButton, a RecyclerView and a TextView
 * under a LinearLayout root. These are the same view types and ids as
 * DialogSelectRepeatTimeBinding, but inflate reads dialog_select_role instead. inflate creates the
 * tree and passes its root to bind, which either returns the populated binding or throws naming
 * the first missing id. rvItems is only held here and gets no adapter.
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

public final class DialogSelectRoleBinding implements ViewBinding {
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

  private DialogSelectRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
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
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the flag below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order ivClose, rbOk, rvItems, tvTitle sets which id gets reported when more than
    // one is absent: only the earliest in this order.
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

      // All four children are non-null here; the cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogSelectRoleBinding((LinearLayout) rootView, ivClose, rbOk, rvItems, tvTitle);
    }
    // Example: with ivClose missing, the first lookup breaks, id is R.id.ivClose, and none of the
    // other three ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
