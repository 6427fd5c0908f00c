/*
 * Binds the mine_fragment_refresh_list layout, whose root is a FrameLayout. Unlike the other
 * bindings, flRoot is not looked up by id; bind takes it from the root itself. As a result, flRoot
 * and getRoot return the same object, and only rvItems and swipeRefresh can be reported missing.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MineFragmentRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is public while rootView is private.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Only bind calls this, passing the root twice, once as rootView and once as flRoot.
   */
  private MineFragmentRefreshListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull SwipeRecyclerView rvItems,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind searches this layout's root and not parent.
    View root = inflater.inflate(R.layout.mine_fragment_refresh_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentRefreshListBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception; no break comes before id is first set, so id is
      // always assigned when the block is left.
      FrameLayout flRoot = (FrameLayout) rootView;

      // If rvItems is missing, swipeRefresh is never searched and the message names rvItems.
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

      // Both the first and second arguments are the same root view.
      return new MineFragmentRefreshListBinding((FrameLayout) rootView, flRoot, rvItems,
          swipeRefresh);
    }
    // Names the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
