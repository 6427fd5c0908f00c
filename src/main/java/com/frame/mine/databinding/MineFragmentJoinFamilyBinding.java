/*
 * Inflates the mine_fragment_join_family layout, or wraps a tree that is already inflated, and
 * exposes its RelativeLayout root and six child views as final fields. The inflate overloads only
 * produce the view tree and hand it to bind. bind resolves each id in turn and builds the object
 * only when every view is present, so a caller never receives a partly filled binding.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.XRoundButton;
import com.frame.mine.R;
import com.google.android.material.internal.BaselineLayout;

public final class MineFragmentJoinFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XRoundButton rbJoin;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvInfoOne;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final BaselineLayout viewEmpty;

  private MineFragmentJoinFamilyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull XRoundButton rbJoin, @NonNull TextView tvCreate, @NonNull TextView tvInfoOne,
      @NonNull TextView tvPhone, @NonNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbJoin = rbJoin;
    this.tvCreate = tvCreate;
    this.tvInfoOne = tvInfoOne;
    this.tvPhone = tvPhone;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object that was passed to bind, cast to RelativeLayout, so it is the top of the
    // tree the fields were found in.
    return rootView;
  }

  @NonNull
  public static MineFragmentJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout params.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.mine_fragment_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentJoinFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view stays in a local until all six resolve. One break target lets every failed
    // lookup share the single throw below, with id still set to the failing lookup. For example,
    // if both tvCreate and tvPhone are absent, the message names tvCreate, because it is checked
    // first.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbJoin;
      XRoundButton rbJoin = rootView.findViewById(id);
      if (rbJoin == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvInfoOne;
      TextView tvInfoOne = rootView.findViewById(id);
      if (tvInfoOne == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      BaselineLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Unlike a cast done up front, this cast runs only after all six lookups succeed. A root
      // that is not a RelativeLayout therefore throws ClassCastException even when every id
      // resolves.
      return new MineFragmentJoinFamilyBinding((RelativeLayout) rootView, ivBack, rbJoin, tvCreate,
          tvInfoOne, tvPhone, viewEmpty);
    }
    // The exception message carries the resolved resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
