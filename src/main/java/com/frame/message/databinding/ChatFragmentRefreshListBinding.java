/*
 * Binds chat_fragment_refresh_list, a FrameLayout root containing a SwipeRecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which takes the root as flRoot and then
 * looks up rvItems and swipeRefresh in that order. It throws a NullPointerException naming the
 * first view it cannot find.
 */
package com.frame.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ChatFragmentRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view; no lookup is done for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private ChatFragmentRefreshListBinding(@NonNull FrameLayout rootView,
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
  public static ChatFragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only affects layout parameters. The root is attached by the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentRefreshListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      // id tracks the current lookup, so if both views are missing the error names rvItems, the
      // first one tried.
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

      // The same cast already succeeded for flRoot, so it cannot fail at this point.
      return new ChatFragmentRefreshListBinding((FrameLayout) rootView, flRoot, rvItems,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
