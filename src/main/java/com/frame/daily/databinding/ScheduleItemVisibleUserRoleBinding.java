/*
 * Wraps an inflated schedule_item_visible_user_role layout and keeps typed references to its
 * circular image and round button. Callers get an instance from either inflate overload or from
 * bind on an existing view. bind looks up each required child and throws if one is absent.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.daily.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScheduleItemVisibleUserRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  private ScheduleItemVisibleUserRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundButton rbRoleName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemVisibleUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemVisibleUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the layout's own root reaches bind. Attaching
    // happens by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_item_visible_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemVisibleUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id holding the first missing
    // view for the error message.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = (CircleImageView) rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      RoundButton rbRoleName = (RoundButton) rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ScheduleItemVisibleUserRoleBinding((RelativeLayout) rootView, civHeader,
          rbRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
