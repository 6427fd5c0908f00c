/*
 * Binds the dialog_single_confirm layout, whose root is a FrameLayout holding a CardView, a
 * RoundButton stored as tvConfirm, and a TextView tvMessage. inflate creates the tree and bind
 * looks up the three children, building the binding only when all are present; getRoot returns the
 * FrameLayout.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

public final class DialogSingleConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundButton tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogSingleConfirmBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull RoundButton tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  /**
   * Returns FrameLayout rather than LinearLayout, matching the root type that bind casts to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_single_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run cardView, tvConfirm, tvMessage. findViewById also searches nested children, so
    // tvConfirm and tvMessage may sit inside cardView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; a different root type throws ClassCastException
      // even when all three children are found.
      return new DialogSingleConfirmBinding((FrameLayout) rootView, cardView, tvConfirm, tvMessage);
    }
    // Example: a layout with cardView but no tvConfirm breaks at the second lookup, id is
    // R.id.tvConfirm, and tvMessage is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
