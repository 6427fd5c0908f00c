/*
 * Binds the circular avatar and role-name button of the plank_role_user layout under a
 * RelativeLayout root. Callers get a holder from inflate, which inflates and optionally attaches
 * before delegating, or from bind when the view already exists. Either way, bind must find both
 * children or it throws.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlankRoleUserBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final CircleImageView civHeader;

  @NotNull
  public final RoundButton rbRoleName;

  private PlankRoleUserBinding(@NotNull RelativeLayout rootView, @NotNull CircleImageView civHeader,
      @NotNull RoundButton rbRoleName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PlankRoleUserBinding inflate(@NotNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PlankRoleUserBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plank_role_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PlankRoleUserBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // A missing civHeader is reported before rbRoleName is looked up, since each failure breaks
      // out immediately.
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

      // The cast requires a RelativeLayout root.
      return new PlankRoleUserBinding((RelativeLayout) rootView, civHeader, rbRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
