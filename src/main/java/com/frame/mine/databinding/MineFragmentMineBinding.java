/*
 * Holds typed references to the views of the mine_fragment_mine layout so callers can reach them
 * without repeated lookups. An instance is built in one of two ways: inflate builds the view tree
 * and passes its root to bind, or a caller calls bind on a root it already has. bind looks up
 * nineteen child views by id in a fixed order. It either hands them all to the private constructor
 * or throws, naming the first id it could not find. Once built, the instance holds only final,
 * non-null view references and keeps no other state.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.CardLinearLayout;
import com.frame.mine.R;
import com.google.android.material.internal.BaselineLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code typed against that interface can still reach the root
 * through getRoot.
 */
public final class MineFragmentMineBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from a successful findViewById, so
   * none is null after bind returns, and all belong to the same inflated tree as rootView.
   */
  @NonNull
  public final CardLinearLayout cardInfo;

  @NonNull
  public final CardLinearLayout cardMoney;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final BaselineLayout lineHomeManager;

  @NonNull
  public final BaselineLayout lineMoney;

  @NonNull
  public final BaselineLayout lineShare;

  @NonNull
  public final BaselineLayout lineYaoQing;

  @NonNull
  public final LinearLayout llHomeManager;

  @NonNull
  public final LinearLayout llJoinFamily;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llYaoQing;

  @NonNull
  public final RelativeLayout rlCardInfo;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private MineFragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull CardLinearLayout cardInfo,
      @NonNull CardLinearLayout cardMoney, @NonNull CircleImageView civHeader,
      @NonNull FrameLayout flHeader, @NonNull BaselineLayout lineHomeManager,
      @NonNull BaselineLayout lineMoney, @NonNull BaselineLayout lineShare,
      @NonNull BaselineLayout lineYaoQing, @NonNull LinearLayout llHomeManager,
      @NonNull LinearLayout llJoinFamily, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShareApp,
      @NonNull LinearLayout llYaoQing, @NonNull RelativeLayout rlCardInfo,
      @NonNull TextView tvFamilyId, @NonNull TextView tvMobile, @NonNull TextView tvMoney,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.cardMoney = cardMoney;
    this.civHeader = civHeader;
    this.flHeader = flHeader;
    this.lineHomeManager = lineHomeManager;
    this.lineMoney = lineMoney;
    this.lineShare = lineShare;
    this.lineYaoQing = lineYaoQing;
    this.llHomeManager = llHomeManager;
    this.llJoinFamily = llJoinFamily;
    this.llMoney = llMoney;
    this.llSetting = llSetting;
    this.llShareApp = llShareApp;
    this.llYaoQing = llYaoQing;
    this.rlCardInfo = rlCardInfo;
    this.tvFamilyId = tvFamilyId;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvNickName = tvNickName;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built against any container and
   * nothing is attached; the caller must attach getRoot itself.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that suit it, but attaching is
    // always false here: with true the inflater would return parent, and bind would then search
    // parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout; findViewById also checks rootView itself, and where
   * an id occurs more than once it returns the first match it meets.
   */
  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so that a break carries the id
      // that failed; for example, if cardInfo is found but cardMoney is not, the block exits with
      // id equal to R.id.cardMoney and the remaining seventeen lookups never run.
      id = R.id.cardInfo;
      CardLinearLayout cardInfo = rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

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

      id = R.id.flHeader;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.lineHomeManager;
      BaselineLayout lineHomeManager = rootView.findViewById(id);
      if (lineHomeManager == null) {
        break missingId;
      }

      id = R.id.lineMoney;
      BaselineLayout lineMoney = rootView.findViewById(id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.lineShare;
      BaselineLayout lineShare = rootView.findViewById(id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.lineYaoQing;
      BaselineLayout lineYaoQing = rootView.findViewById(id);
      if (lineYaoQing == null) {
        break missingId;
      }

      id = R.id.llHomeManager;
      LinearLayout llHomeManager = rootView.findViewById(id);
      if (llHomeManager == null) {
        break missingId;
      }

      id = R.id.llJoinFamily;
      LinearLayout llJoinFamily = rootView.findViewById(id);
      if (llJoinFamily == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = rootView.findViewById(id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llYaoQing;
      LinearLayout llYaoQing = rootView.findViewById(id);
      if (llYaoQing == null) {
        break missingId;
      }

      id = R.id.rlCardInfo;
      RelativeLayout rlCardInfo = rootView.findViewById(id);
      if (rlCardInfo == null) {
        break missingId;
      }

      id = R.id.tvFamilyId;
      TextView tvFamilyId = rootView.findViewById(id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout's root to
      // be a RelativeLayout.
      return new MineFragmentMineBinding((RelativeLayout) rootView, cardInfo, cardMoney, civHeader,
          flHeader, lineHomeManager, lineMoney, lineShare, lineYaoQing, llHomeManager, llJoinFamily,
          llMoney, llSetting, llShareApp, llYaoQing, rlCardInfo, tvFamilyId, tvMobile, tvMoney,
          tvNickName);
    }
    // Turns the numeric id into its readable package:type/entry name for the message;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never get a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
