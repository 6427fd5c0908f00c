/*
 * Binds the dialog_import_inner_course_role_user layout, giving an object with its FrameLayout
 * root plus a circular header image, a selection image and a round button found by id. The inflate
 * overloads create the tree and pass it to bind, which returns only when all three views exist and
 * otherwise throws, naming the missing one.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogImportInnerCourseRoleUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundButton rbRoleName;

  private DialogImportInnerCourseRoleUserBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivSelect,
      @NonNull RoundButton rbRoleName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivSelect = ivSelect;
    this.rbRoleName = rbRoleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportInnerCourseRoleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportInnerCourseRoleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to the parent afterwards only on request, and
    // requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_import_inner_course_role_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportInnerCourseRoleUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run civHeader, then ivSelect, then rbRoleName. If both ivSelect and rbRoleName
    // are absent, the block exits at ivSelect, so only that id reaches the message.
    missingId: {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new DialogImportInnerCourseRoleUserBinding((FrameLayout) rootView, civHeader, ivSelect,
          rbRoleName);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
