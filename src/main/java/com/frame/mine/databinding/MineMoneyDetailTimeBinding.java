/*
 * Binds the time header layout, whose root view is itself the only bound view: a TextView exposed
 * both as the root and as tvTitle.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.mine.R;

public final class MineMoneyDetailTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private MineMoneyDetailTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMoneyDetailTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMoneyDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_money_detail_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMoneyDetailTimeBinding bind(@NonNull View rootView) {
    // There is no ID lookup here that would fail on a null root, so the root is checked
    // explicitly, and the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself rather than a child found by ID. Both casts therefore need the
    // layout root to be a TextView, or a ClassCastException is thrown.
    TextView tvTitle = (TextView) rootView;

    return new MineMoneyDetailTimeBinding((TextView) rootView, tvTitle);
  }
}
