/*
 * Holds typed references to the icon, title and three buttons of the dialog_triple_confirm layout,
 * so callers reach each view through a field instead of repeated lookups. Both inflate overloads
 * lead into bind. bind looks up each required child under the root and either builds the holder or
 * throws, naming the first child it could not find. The private constructor sets the final fields
 * once, so a holder always reflects the view tree it was bound to.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogTripleConfirmBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final ImageView ivIcon;

  @NotNull
  public final RoundButton rbCancel;

  @NotNull
  public final RoundButton rbOkOne;

  @NotNull
  public final RoundButton rbOkTwo;

  @NotNull
  public final TextView tvTitle;

  private DialogTripleConfirmBinding(@NotNull FrameLayout rootView, @NotNull ImageView ivIcon,
      @NotNull RoundButton rbCancel, @NotNull RoundButton rbOkOne, @NotNull RoundButton rbOkTwo,
      @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbCancel = rbCancel;
    this.rbOkOne = rbOkOne;
    this.rbOkTwo = rbOkTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static DialogTripleConfirmBinding inflate(@NotNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no layout params are generated for the root and
    // it is left detached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static DialogTripleConfirmBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params while
    // the check below decides attachment; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_triple_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static DialogTripleConfirmBinding bind(@NotNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the error path with id still holding the
    // resource it was searching for. For example, if ivIcon is found but rbCancel is not, the
    // message names rbCancel's resource.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbCancel;
      RoundButton rbCancel = rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rbOkOne;
      RoundButton rbOkOne = rootView.findViewById(id);
      if (rbOkOne == null) {
        break missingId;
      }

      id = R.id.rbOkTwo;
      RoundButton rbOkTwo = rootView.findViewById(id);
      if (rbOkTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogTripleConfirmBinding((FrameLayout) rootView, ivIcon, rbCancel, rbOkOne,
          rbOkTwo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
