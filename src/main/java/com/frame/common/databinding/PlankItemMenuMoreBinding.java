/*
 * Binds the icon and name views of the plank_item_menu_more layout under its FrameLayout root.
 * inflate produces the tree and bind resolves both children, returning the holder only when each
 * one is found.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.frame.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankItemMenuMoreBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final ImageView icon;

  @NotNull
  public final TextView name;

  private PlankItemMenuMoreBinding(@NotNull FrameLayout rootView, @NotNull ImageView icon,
      @NotNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankItemMenuMoreBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankItemMenuMoreBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false keeps parent-derived layout params on the root;
    // the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.plank_item_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankItemMenuMoreBinding bind(@NotNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can name whichever child was missing; if
    // icon exists but name does not, the message names the name resource.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new PlankItemMenuMoreBinding((FrameLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
