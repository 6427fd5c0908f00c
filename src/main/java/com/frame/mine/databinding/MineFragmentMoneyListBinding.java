/*
 * Binds the mine_fragment_money_list layout, holding its RecyclerView rvItems and TextView tvBack
 * next to the RelativeLayout root. Instances come only from bind, which inflate calls after
 * inflating the layout.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.frame.mine.R;

public final class MineFragmentMoneyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private MineFragmentMoneyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's own root even when parent is
    // given.
    View root = inflater.inflate(R.layout.mine_fragment_money_list, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMoneyListBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // rvItems is checked before tvBack, so when both are missing the message names rvItems.
      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MineFragmentMoneyListBinding((RelativeLayout) rootView, rvItems, tvBack);
    }
    // Builds the message from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
