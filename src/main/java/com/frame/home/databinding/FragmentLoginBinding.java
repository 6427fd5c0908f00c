/*
 * Holds typed references to the views of the fragment_login layout, whose root is a RelativeLayout
 * containing a phone EditText, an XRoundButton, a select image and row, two LinearLayouts and
 * seven TextViews. Both inflate methods build the view tree from R.layout.fragment_login and pass
 * its root to bind. bind looks up each of the thirteen children by id and builds the binding only
 * when every one is found; otherwise it throws. Callers use getRoot() as the screen's content view
 * and read the public final fields to reach children without further lookups.
 */
package com.frame.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.GeneralImageView;
import com.frame.common.ui.view.XRoundButton;
import com.frame.home.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); kept private so callers reach it only
   * through that typed getter.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GeneralImageView ivSelect;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llYinSi;

  @NonNull
  public final XRoundButton rbNext;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvFuWu;

  @NonNull
  public final TextView tvInfoOne;

  @NonNull
  public final TextView tvInfoTwo;

  @NonNull
  public final TextView tvPreCode;

  @NonNull
  public final TextView tvReadOne;

  @NonNull
  public final TextView tvReadTwo;

  @NonNull
  public final TextView tvYinSi;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull GeneralImageView ivSelect, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llYinSi, @NonNull XRoundButton rbNext, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvFuWu, @NonNull TextView tvInfoOne, @NonNull TextView tvInfoTwo,
      @NonNull TextView tvPreCode, @NonNull TextView tvReadOne, @NonNull TextView tvReadTwo,
      @NonNull TextView tvYinSi) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivSelect = ivSelect;
    this.llInput = llInput;
    this.llYinSi = llYinSi;
    this.rbNext = rbNext;
    this.rlSelect = rlSelect;
    this.tvFuWu = tvFuWu;
    this.tvInfoOne = tvInfoOne;
    this.tvInfoTwo = tvInfoTwo;
    this.tvPreCode = tvPreCode;
    this.tvReadOne = tvReadOne;
    this.tvReadTwo = tvReadTwo;
    this.tvYinSi = tvYinSi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_* attributes,
    // because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; the parent, when given, is used only to create layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // and the code after the block turns it into an error; on success the method returns from
    // inside the block.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: if both etPhone and tvYinSi are absent, the message names etPhone.
      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      GeneralImageView ivSelect = (GeneralImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = (LinearLayout) rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llYinSi;
      LinearLayout llYinSi = (LinearLayout) rootView.findViewById(id);
      if (llYinSi == null) {
        break missingId;
      }

      id = R.id.rbNext;
      XRoundButton rbNext = (XRoundButton) rootView.findViewById(id);
      if (rbNext == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = (RelativeLayout) rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tvFuWu;
      TextView tvFuWu = (TextView) rootView.findViewById(id);
      if (tvFuWu == null) {
        break missingId;
      }

      id = R.id.tvInfoOne;
      TextView tvInfoOne = (TextView) rootView.findViewById(id);
      if (tvInfoOne == null) {
        break missingId;
      }

      id = R.id.tvInfoTwo;
      TextView tvInfoTwo = (TextView) rootView.findViewById(id);
      if (tvInfoTwo == null) {
        break missingId;
      }

      id = R.id.tvPreCode;
      TextView tvPreCode = (TextView) rootView.findViewById(id);
      if (tvPreCode == null) {
        break missingId;
      }

      id = R.id.tvReadOne;
      TextView tvReadOne = (TextView) rootView.findViewById(id);
      if (tvReadOne == null) {
        break missingId;
      }

      id = R.id.tvReadTwo;
      TextView tvReadTwo = (TextView) rootView.findViewById(id);
      if (tvReadTwo == null) {
        break missingId;
      }

      id = R.id.tvYinSi;
      TextView tvYinSi = (TextView) rootView.findViewById(id);
      if (tvYinSi == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new FragmentLoginBinding((RelativeLayout) rootView, etPhone, ivSelect, llInput, llYinSi,
          rbNext, rlSelect, tvFuWu, tvInfoOne, tvInfoTwo, tvPreCode, tvReadOne, tvReadTwo, tvYinSi);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // missing view and not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
