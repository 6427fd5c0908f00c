/*
 * Binds the create-family-info screen layout, whose root is a LinearLayout, to its cardRole and
 * cardSheng CardViews, rbCreate XRoundButton and tvProvince and tvRole texts. bind resolves the
 * five ids in that order, stopping at the first one absent. It wraps them with the root in an
 * instance whose final fields never change. Both inflate overloads route through bind.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.XRoundButton;
import com.frame.mine.R;

public final class MineFragmentCreateFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRole;

  @NonNull
  public final CardView cardSheng;

  @NonNull
  public final XRoundButton rbCreate;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRole;

  private MineFragmentCreateFamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRole, @NonNull CardView cardSheng, @NonNull XRoundButton rbCreate,
      @NonNull TextView tvProvince, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.cardRole = cardRole;
    this.cardSheng = cardSheng;
    this.rbCreate = rbCreate;
    this.tvProvince = tvProvince;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCreateFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false even when attachToParent is true, so inflate
   * always returns this layout's own root. addView then appends it to parent, which must be
   * non-null in that case.
   */
  @NonNull
  public static MineFragmentCreateFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_create_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCreateFamilyInfoBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // This is the break-out target for every failed lookup; when the block finishes normally, the
    // method has already returned.
    missingId: {
      id = R.id.cardRole;
      CardView cardRole = rootView.findViewById(id);
      if (cardRole == null) {
        break missingId;
      }

      id = R.id.cardSheng;
      CardView cardSheng = rootView.findViewById(id);
      if (cardSheng == null) {
        break missingId;
      }

      id = R.id.rbCreate;
      XRoundButton rbCreate = rootView.findViewById(id);
      if (rbCreate == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      return new MineFragmentCreateFamilyInfoBinding((LinearLayout) rootView, cardRole, cardSheng,
          rbCreate, tvProvince, tvRole);
    }
    // id names the view whose lookup returned null. For example, it holds R.id.tvProvince if both
    // cards and the button were found but that text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
