/*
 * Binds the image, badge button and title of the plank_item_bottom_view layout, whose root is a
 * RelativeLayout. The one-argument inflate delegates to the three-argument form, which inflates,
 * optionally attaches, and then calls bind to collect the three children. bind throws a
 * NullPointerException naming the first child absent from the tree. A layout edit that drops or
 * renames an id therefore fails at bind time instead of leaving a null field.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;
import com.frame.common.ui.view.GeneralImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankItemBottomViewBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final GeneralImageView generalImageview;

  @NotNull
  public final RoundButton rbBrage;

  @NotNull
  public final TextView tvTitle;

  private PlankItemBottomViewBinding(@NotNull RelativeLayout rootView,
      @NotNull GeneralImageView generalImageview, @NotNull RoundButton rbBrage,
      @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.generalImageview = generalImageview;
    this.rbBrage = rbBrage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankItemBottomViewBinding inflate(@NotNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankItemBottomViewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plank_item_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankItemBottomViewBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing only the first one
      // (general_imageview here) is named in the exception.
      id = R.id.general_imageview;
      GeneralImageView generalImageview = rootView.findViewById(id);
      if (generalImageview == null) {
        break missingId;
      }

      id = R.id.rbBrage;
      RoundButton rbBrage = rootView.findViewById(id);
      if (rbBrage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlankItemBottomViewBinding((RelativeLayout) rootView, generalImageview, rbBrage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
