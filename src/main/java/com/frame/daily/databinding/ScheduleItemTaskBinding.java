/*
 * Binds the views of the schedule_item_task layout, rooted in a RelativeLayout, to typed fields:
 * an image view, a role-name button, a user row and three text views. Both inflate overloads
 * create the tree and pass it to bind, which finds the six views in order and throws on the first
 * one missing. The private constructor then fixes them for the life of the binding.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.daily.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScheduleItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ScheduleItemTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundButton rbRoleName,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvContent, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.schedule_item_task, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemTaskBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // id is assigned before every lookup, so after a break it names the first missing view; the
    // views after it are not checked.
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

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ScheduleItemTaskBinding((RelativeLayout) rootView, civHeader, rbRoleName, rlUser,
          tvContent, tvState, tvTime);
    }
    // For example, a missing tvState yields a message ending in its id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
