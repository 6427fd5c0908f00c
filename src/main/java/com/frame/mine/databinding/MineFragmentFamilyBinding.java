/*
 * Inflates the mine_fragment_family layout, or wraps a tree that is already inflated, and keeps
 * its FrameLayout root and four child views as typed final fields. Both inflate overloads end in
 * bind, which does every lookup. An instance is built only when all four views are found;
 * otherwise bind throws an exception that names the missing id.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MineFragmentFamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field, so
   * flRoot and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RoundButton rbJoin;

  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private MineFragmentFamilyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull RelativeLayout llRoot, @NonNull RoundButton rbJoin,
      @NonNull SwipeRecyclerView rvItems, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llRoot = llRoot;
    this.rbJoin = rbJoin;
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching happens below. A true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.mine_fragment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout flRoot = (FrameLayout) rootView;

    // id keeps the last id looked up, so after a break it names the first view not found. The
    // fixed lookup order decides which name is reported when several views are missing.
    int id;
    missingId: {
      id = R.id.llRoot;
      RelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rbJoin;
      RoundButton rbJoin = rootView.findViewById(id);
      if (rbJoin == null) {
        break missingId;
      }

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

      // The root was cast to FrameLayout before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      return new MineFragmentFamilyBinding((FrameLayout) rootView, flRoot, llRoot, rbJoin, rvItems,
          swipeRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout without
    // rbJoin reports that view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
