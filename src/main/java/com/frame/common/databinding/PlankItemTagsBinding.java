/*
 * Binds the title text and flexbox container of the plank_item_tags layout, whose root is a
 * LinearLayout. inflate builds the tree and bind verifies both children before returning the
 * holder, throwing a NullPointerException that names the first missing id.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.frame.common.R;
import com.google.android.flexbox.FlexboxLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankItemTagsBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final FlexboxLayout flBox;

  @NotNull
  public final TextView tvTitle;

  private PlankItemTagsBinding(@NotNull LinearLayout rootView, @NotNull FlexboxLayout flBox,
      @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBox = flBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankItemTagsBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankItemTagsBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params; the
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.plank_item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankItemTagsBinding bind(@NotNull View rootView) {
    int id;
    // id always holds the last resource searched, which is what the error path reports.
    missingId: {
      id = R.id.flBox;
      FlexboxLayout flBox = rootView.findViewById(id);
      if (flBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PlankItemTagsBinding((LinearLayout) rootView, flBox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
