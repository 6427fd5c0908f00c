/*
 * Binds the parts of a simple title bar from the titlebar_simple layout: a back icon, a title
 * text, a title container and a BaselineLayout placeholder, all under a LinearLayout root. inflate
 * creates the tree and bind resolves the four children in a fixed order, constructing the holder
 * only when all are present. A missing child raises a NullPointerException naming its resource, so
 * layout and holder must stay in step.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.frame.common.R;
import com.google.android.material.internal.BaselineLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitlebarSimpleBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final FrameLayout flTitle;

  @NotNull
  public final ImageView ivBack;

  @NotNull
  public final TextView tvTitle;

  @NotNull
  public final BaselineLayout viewEmpty;

  private TitlebarSimpleBinding(@NotNull LinearLayout rootView, @NotNull FrameLayout flTitle,
      @NotNull ImageView ivBack, @NotNull TextView tvTitle, @NotNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static TitlebarSimpleBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static TitlebarSimpleBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the optional addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static TitlebarSimpleBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // Lookup order is flTitle, ivBack, tvTitle, viewEmpty; if both ivBack and viewEmpty are
      // missing, only ivBack is named.
      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      BaselineLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new TitlebarSimpleBinding((LinearLayout) rootView, flTitle, ivBack, tvTitle,
          viewEmpty);
    }
    // getResourceName converts id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
