/*
 * Binds the mine_item_money layout, rooted at a CardRelativeLayout, and holds nine child views in
 * final fields. inflate creates the tree and passes its root to bind. bind finds each view by id
 * in declaration order. It builds the binding only when all nine are found, and otherwise it
 * throws with the name of the first missing id.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.view.CardRelativeLayout;
import com.frame.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMoneyBinding implements ViewBinding {
  /**
   * bind casts the root to CardRelativeLayout, and getRoot returns it with that type, so the
   * layout's root must stay that class.
   */
  @NonNull
  private final CardRelativeLayout rootView;

  /**
   * Every field below is non-null once bind returns and belongs to the same inflated tree.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryRank;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceRank;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so each instance has passed all nine null checks in bind.
   */
  private MineItemMoneyBinding(@NonNull CardRelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundButton rbRoleName,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvCountry, @NonNull TextView tvCountryRank,
      @NonNull TextView tvMonthMoney, @NonNull TextView tvProvince,
      @NonNull TextView tvProvinceRank, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.tvCountry = tvCountry;
    this.tvCountryRank = tvCountryRank;
    this.tvMonthMoney = tvMonthMoney;
    this.tvProvince = tvProvince;
    this.tvProvinceRank = tvProvinceRank;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Returns the root as CardRelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CardRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout params are not built
   * against a container.
   */
  @NonNull
  public static MineItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching stays false so the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.mine_item_money, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMoneyBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, if civHeader, rbRoleName and rlUser are found
      // but tvCountry is not, id is R.id.tvCountry at the break and the five later views are never
      // searched.
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      // findViewById is generic, so a view under this id that is not a RoundButton throws
      // ClassCastException at this assignment rather than failing the null check.
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryRank;
      TextView tvCountryRank = rootView.findViewById(id);
      if (tvCountryRank == null) {
        break missingId;
      }

      id = R.id.tvMonthMoney;
      TextView tvMonthMoney = rootView.findViewById(id);
      if (tvMonthMoney == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvProvinceRank;
      TextView tvProvinceRank = rootView.findViewById(id);
      if (tvProvinceRank == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast needs a CardRelativeLayout root.
      return new MineItemMoneyBinding((CardRelativeLayout) rootView, civHeader, rbRoleName, rlUser,
          tvCountry, tvCountryRank, tvMonthMoney, tvProvince, tvProvinceRank, tvTotalMoney);
    }
    // getResourceName gives the package:type/entry form of the failing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as NullPointerException, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
