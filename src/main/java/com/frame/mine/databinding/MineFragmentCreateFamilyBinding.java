/*
 * Binds the create-family screen layout, whose root is a RelativeLayout, to its ivBack image,
 * rbCreate and rbJoin XRoundButtons, tvInfoOne and tvLoginOut texts and viewEmpty BaselineLayout.
 * inflate produces the tree and hands it to bind, which resolves the six ids once in a fixed order
 * and builds an immutable binding. Callers then work only through the public fields and getRoot.
 * An absent view stops binding with a NullPointerException naming it.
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

public final class MineFragmentCreateFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XRoundButton rbCreate;

  @NonNull
  public final XRoundButton rbJoin;

  @NonNull
  public final TextView tvInfoOne;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final BaselineLayout viewEmpty;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private MineFragmentCreateFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull XRoundButton rbCreate, @NonNull XRoundButton rbJoin,
      @NonNull TextView tvInfoOne, @NonNull TextView tvLoginOut, @NonNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbCreate = rbCreate;
    this.rbJoin = rbJoin;
    this.tvInfoOne = tvInfoOne;
    this.tvLoginOut = tvLoginOut;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no LayoutParams from its XML
   * layout_ attributes.
   */
  @NonNull
  public static MineFragmentCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCreateFamilyBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // The six lookups run in order and the first null breaks out. For example, if rbJoin and
    // viewEmpty are both missing, id still holds rbJoin and that name is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbCreate;
      XRoundButton rbCreate = rootView.findViewById(id);
      if (rbCreate == null) {
        break missingId;
      }

      id = R.id.rbJoin;
      XRoundButton rbJoin = rootView.findViewById(id);
      if (rbJoin == null) {
        break missingId;
      }

      id = R.id.tvInfoOne;
      TextView tvInfoOne = rootView.findViewById(id);
      if (tvInfoOne == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      BaselineLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; a found view of the wrong
      // class fails earlier, at its typed assignment.
      return new MineFragmentCreateFamilyBinding((RelativeLayout) rootView, ivBack, rbCreate,
          rbJoin, tvInfoOne, tvLoginOut, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
