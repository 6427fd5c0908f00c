/*
 * Binds the image view and name text of the plank_item_select_repeat_time layout, rooted in a
 * RelativeLayout. Both inflate overloads end in bind, which checks that giv and tvName exist under
 * the root before constructing the holder. Because the constructor is private, bind is the only
 * way to obtain one.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.frame.common.R;
import com.frame.common.ui.view.GeneralImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankItemSelectRepeatTimeBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final GeneralImageView giv;

  @NotNull
  public final TextView tvName;

  private PlankItemSelectRepeatTimeBinding(@NotNull RelativeLayout rootView,
      @NotNull GeneralImageView giv, @NotNull TextView tvName) {
    this.rootView = rootView;
    this.giv = giv;
    this.tvName = tvName;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankItemSelectRepeatTimeBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankItemSelectRepeatTimeBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent cannot
    // be null in that case.
    View root = inflater.inflate(R.layout.plank_item_select_repeat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankItemSelectRepeatTimeBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.giv;
      GeneralImageView giv = rootView.findViewById(id);
      if (giv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new PlankItemSelectRepeatTimeBinding((RelativeLayout) rootView, giv, tvName);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
