/*
 * Binds the views of the family money-detail list item. It holds the same money card and three
 * text views as the plain item, plus an avatar, a role-name button and a user row. inflate builds
 * the view tree from R.layout.mine_item_money_family_detail and passes the root to bind. bind
 * fetches all seven views by ID and returns a holder whose fields are final.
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
import com.frame.common.view.CardLinearLayout;
import com.frame.common.view.CardRelativeLayout;
import com.frame.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMoneyFamilyDetailBinding implements ViewBinding {
  @NonNull
  private final CardRelativeLayout rootView;

  @NonNull
  public final CardLinearLayout cardMoney;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private MineItemMoneyFamilyDetailBinding(@NonNull CardRelativeLayout rootView,
      @NonNull CardLinearLayout cardMoney, @NonNull CircleImageView civHeader,
      @NonNull RoundButton rbRoleName, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardMoney = cardMoney;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMoneyFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMoneyFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while keeping the inflated
    // view as the root. Attaching is done separately by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_money_family_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMoneyFamilyDetailBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in a fixed order: cardMoney, civHeader, rbRoleName, rlUser,
    // tvCreateTime, tvMoney, tvName. The first one that is not found breaks out of the block with
    // id still set to its ID, so the later lookups are skipped.
    missingId: {
      id = R.id.cardMoney;
      CardLinearLayout cardMoney = rootView.findViewById(id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root requires the layout's outermost view to be a CardRelativeLayout,
      // otherwise a ClassCastException is thrown.
      return new MineItemMoneyFamilyDetailBinding((CardRelativeLayout) rootView, cardMoney, civHeader,
          rbRoleName, rlUser, tvCreateTime, tvMoney, tvName);
    }
    // getResourceName gives the full name as package:type/entry. For example, if rlUser is absent,
    // the message reads "Missing required view with ID: " followed by that package's id/rlUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
