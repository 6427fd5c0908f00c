/*
 * Binds the loading indicator and message text of the layout_define_loadmore layout. Here inflate
 * puts the layout's views straight into the given parent and binds the parent itself, so getRoot
 * returns that parent rather than a separate inflated root.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.frame.common.R;

import org.jetbrains.annotations.NotNull;

public final class LayoutDefineLoadmoreBinding implements ViewBinding {
  @NotNull
  private final View rootView;

  @NotNull
  public final ProgressBar loadingView;

  @NotNull
  public final TextView tvMessage;

  private LayoutDefineLoadmoreBinding(@NotNull View rootView, @NotNull ProgressBar loadingView,
      @NotNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static LayoutDefineLoadmoreBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // A null parent fails fast with a short NullPointerException naming the argument, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so the lookups in bind search the
    // parent and all of its descendants.
    inflater.inflate(R.layout.layout_define_loadmore, parent);
    return bind(parent);
  }

  @NotNull
  public static LayoutDefineLoadmoreBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent type is
      // accepted.
      return new LayoutDefineLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
