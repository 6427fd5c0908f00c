/*
 * Binds a circular avatar, a selection image and a role-name button from the
 * plank_item_select_role layout under a FrameLayout root. inflate creates the views and bind looks
 * up the three children in turn. It builds the holder only when every lookup succeeds and
 * otherwise throws with the missing id's resource name. The fields never change after
 * construction, so a holder stays tied to one view tree.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankItemSelectRoleBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final CircleImageView civHeader;

  @NotNull
  public final ImageView ivSelect;

  @NotNull
  public final RoundButton rbRoleName;

  private PlankItemSelectRoleBinding(@NotNull FrameLayout rootView,
      @NotNull CircleImageView civHeader, @NotNull ImageView ivSelect,
      @NotNull RoundButton rbRoleName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivSelect = ivSelect;
    this.rbRoleName = rbRoleName;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankItemSelectRoleBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankItemSelectRoleBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is done by the explicit addView, so
    // the flag alone controls it.
    View root = inflater.inflate(R.layout.plank_item_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankItemSelectRoleBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first absent child: with civHeader present and ivSelect missing,
      // rbRoleName is never looked up and the error names ivSelect.
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      return new PlankItemSelectRoleBinding((FrameLayout) rootView, civHeader, ivSelect, rbRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
