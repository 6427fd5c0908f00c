/*
 * Binds the mine_item_family_user layout, which is rooted at a CardView, and holds its ivRole,
 * tvMobileNo and tvRoleName views. inflate builds the tree and calls bind. bind either returns a
 * binding with all three views or throws, naming the first missing id.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.frame.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemFamilyUserBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivRole;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private; bind is the only caller.
   */
  private MineItemFamilyUserBinding(@NonNull CardView rootView, @NonNull CircleImageView ivRole,
      @NonNull TextView tvMobileNo, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivRole = ivRole;
    this.tvMobileNo = tvMobileNo;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemFamilyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFamilyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees this layout's root rather than parent.
    View root = inflater.inflate(R.layout.mine_item_family_user, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFamilyUserBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // ivRole is checked first, then tvMobileNo, then tvRoleName; for example, if only tvRoleName
      // is absent, the block breaks with id equal to R.id.tvRoleName after the first two views
      // were found.
      id = R.id.ivRole;
      CircleImageView ivRole = rootView.findViewById(id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new MineItemFamilyUserBinding((CardView) rootView, ivRole, tvMobileNo, tvRoleName);
    }
    // The id here is the last one tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
