/*
 * Binds the views of the money-detail list item. inflate builds the view tree from
 * R.layout.mine_item_money_detail and hands its root to bind. bind looks up the money card and
 * three text views by ID and wraps them, with the root, in a holder whose fields are final.
 * Callers then read the public fields instead of calling findViewById again.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.CardLinearLayout;
import com.frame.common.view.CardRelativeLayout;
import com.frame.mine.R;

public final class MineItemMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final CardRelativeLayout rootView;

  @NonNull
  public final CardLinearLayout cardMoney;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private MineItemMoneyDetailBinding(@NonNull CardRelativeLayout rootView,
      @NonNull CardLinearLayout cardMoney, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardMoney = cardMoney;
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
  public static MineItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params.
    // Adding the view afterwards keeps the inflated root as the bound root rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_item_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMoneyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID of the first
    // missing view. The code after the block turns that ID into a resource name for the exception
    // message.
    missingId: {
      id = R.id.cardMoney;
      CardLinearLayout cardMoney = rootView.findViewById(id);
      if (cardMoney == null) {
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

      // The cast requires the layout's root to be a CardRelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new MineItemMoneyDetailBinding((CardRelativeLayout) rootView, cardMoney, tvCreateTime,
          tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
