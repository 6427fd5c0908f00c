/*
 * Binds the message fragment layout, whose root is a LinearLayout, to its rvItems
 * SwipeRecyclerView, swipeRefresh SmartRefreshLayout and viewEmpty BaselineLayout. inflate
 * produces the tree and bind resolves the three ids once, so callers reach these views through
 * final fields without further lookups.
 */
package com.frame.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.message.R;
import com.google.android.material.internal.BaselineLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final BaselineLayout viewEmpty;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvItems, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout_ attributes produce no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when requested, addView adds the root afterwards, so the
   * return value is always this layout's root rather than the parent. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.rvItems;
      SwipeRecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      BaselineLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, rvItems, swipeRefresh, viewEmpty);
    }
    // Reached only through a break. The normal path returns inside the block, so reaching here
    // always means a required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
