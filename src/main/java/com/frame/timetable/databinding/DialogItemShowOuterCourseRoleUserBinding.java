/*
 * Binds the dialog_item_show_outer_course_role_user layout to an object holding its RelativeLayout
 * root, a circular header image and a round button. The inflate overloads produce the tree and
 * pass it to bind, which returns only once both child views are found and otherwise throws, naming
 * the absent id.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogItemShowOuterCourseRoleUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  private DialogItemShowOuterCourseRoleUserBinding(@NonNull RelativeLayout rootView,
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
  public static DialogItemShowOuterCourseRoleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemShowOuterCourseRoleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time; adding the root to it is done
    // below when attachToParent is true, and then a null parent fails.
    View root = inflater.inflate(R.layout.dialog_item_show_outer_course_role_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemShowOuterCourseRoleUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With two lookups, exit happens at civHeader if that view is absent, regardless of
    // rbRoleName, and at rbRoleName only when civHeader was found.
    missingId: {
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

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogItemShowOuterCourseRoleUserBinding((RelativeLayout) rootView, civHeader,
          rbRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
