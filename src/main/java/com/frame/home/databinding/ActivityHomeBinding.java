/*
 * Binds the home screen layout, a LinearLayout root holding the bottom navigation and the
 * FrameLayout that hosts tab content. inflate builds the layout unattached, adds it to the parent
 * only when asked, and passes it to bind. bind looks up each child by id in turn and stops at the
 * first one missing.
 */
package com.frame.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.BottomNavigationView;
import com.frame.home.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps adding under attachToParent's control. With attachToParent true, a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, bottomView then flContent. A break leaves id at the failed lookup,
    // and the exception after the block reports that resource name.
    missingId: {
      id = R.id.bottomView;
      BottomNavigationView bottomView = (BottomNavigationView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
