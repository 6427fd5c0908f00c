/*
 * Binds home_item_bottom_view, a RelativeLayout holding a GeneralImageView and a title TextView.
 * inflate creates the tree from R.layout.home_item_bottom_view and hands its root to bind. bind
 * finds both children by id and throws NullPointerException naming the first one that is missing.
 * getRoot() returns the RelativeLayout for use as the item's view.
 */
package com.frame.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.GeneralImageView;
import com.frame.home.R;

public final class HomeItemBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GeneralImageView generalImageview;

  @NonNull
  public final TextView tvTitle;

  private HomeItemBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GeneralImageView generalImageview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.generalImageview = generalImageview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; adding the view to it is done by the step
    // below, never by the inflater.
    View root = inflater.inflate(R.layout.home_item_bottom_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBottomViewBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    // general_imageview is looked up before tv_title, so when both are absent the error names
    // general_imageview.
    missingId: {
      id = R.id.general_imageview;
      GeneralImageView generalImageview = (GeneralImageView) rootView.findViewById(id);
      if (generalImageview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here.
      return new HomeItemBottomViewBinding((RelativeLayout) rootView, generalImageview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
