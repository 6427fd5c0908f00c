/*
 * Binds manager_ai, a RelativeLayout with a SwipeRecyclerView, a SmartRefreshLayout, a time
 * TextView and a BaselineLayout named viewEmpty. inflate builds the tree from R.layout.manager_ai
 * and passes its root to bind. bind looks up the four children by id in a fixed order and builds
 * the binding only when all exist; otherwise it throws NullPointerException with the resource name
 * of the first one missing.
 */
package com.frame.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.manager.R;
import com.google.android.material.internal.BaselineLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ManagerAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name as FragmentManagerBinding.rvItems, but in this layout the view is a
   * SwipeRecyclerView, not a plain RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BaselineLayout viewEmpty;

  private ManagerAiBinding(@NonNull RelativeLayout rootView, @NonNull SwipeRecyclerView rvItems,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvTime,
      @NonNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
    this.tvTime = tvTime;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's RelativeLayout even when a parent is given.
    View root = inflater.inflate(R.layout.manager_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerAiBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rvItems;
      // In this layout the view with id rvItems must be a SwipeRecyclerView, or this cast throws
      // ClassCastException.
      SwipeRecyclerView rvItems = (SwipeRecyclerView) rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      // Checked only after rvItems is found; if both are missing, the error names rvItems.
      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The view must be a BaselineLayout; a view of another type with this id throws
      // ClassCastException.
      BaselineLayout viewEmpty = (BaselineLayout) rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after all four lookups succeed.
      return new ManagerAiBinding((RelativeLayout) rootView, rvItems, swipeRefresh, tvTime,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
