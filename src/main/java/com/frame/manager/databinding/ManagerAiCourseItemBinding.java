/*
 * Binds manager_ai_course_item, whose root is a CardRelativeLayout holding fourteen children: six
 * TextViews, four LinearLayouts, an ImageView, a RoundButton, a BaselineLayout named line and a
 * nested RecyclerView rvUsers. The address, date, teacher and time values each have both a
 * TextView field and a LinearLayout field, so callers hold both the row container and its text.
 * inflate builds the tree from R.layout.manager_ai_course_item and passes it to bind. bind looks
 * up every child by id and builds the binding only when all are found.
 */
package com.frame.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.view.CardRelativeLayout;
import com.frame.manager.R;
import com.google.android.material.internal.BaselineLayout;

public final class ManagerAiCourseItemBinding implements ViewBinding {
  /**
   * Typed as CardRelativeLayout, so getRoot() returns that type without a cast at the call site.
   */
  @NonNull
  private final CardRelativeLayout rootView;

  @NonNull
  public final ImageView ivXiaoWai;

  /**
   * Despite its name this field is a BaselineLayout, and bind casts the view found by R.id.line to
   * that type.
   */
  @NonNull
  public final BaselineLayout line;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RoundButton rbTodayLabel;

  /**
   * A RecyclerView nested inside this item's layout; it is a separate list from whatever list
   * shows the item.
   */
  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private ManagerAiCourseItemBinding(@NonNull CardRelativeLayout rootView,
      @NonNull ImageView ivXiaoWai, @NonNull BaselineLayout line, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTeacher, @NonNull LinearLayout llTime,
      @NonNull RoundButton rbTodayLabel, @NonNull RecyclerView rvUsers,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvSchoolName,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivXiaoWai = ivXiaoWai;
    this.line = line;
    this.llAddress = llAddress;
    this.llDate = llDate;
    this.llTeacher = llTeacher;
    this.llTime = llTime;
    this.rbTodayLabel = rbTodayLabel;
    this.rvUsers = rvUsers;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerAiCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card's root layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAiCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.manager_ai_course_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerAiCourseItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    // Fourteen lookups run in field order, and id always holds the one being checked. When several
    // views are missing, only the first is reported: with llDate and tvTitle both absent, the
    // message names llDate.
    missingId: {
      id = R.id.ivXiaoWai;
      ImageView ivXiaoWai = (ImageView) rootView.findViewById(id);
      if (ivXiaoWai == null) {
        break missingId;
      }

      id = R.id.line;
      BaselineLayout line = (BaselineLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llTeacher;
      LinearLayout llTeacher = (LinearLayout) rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rbTodayLabel;
      // The view with this id must be a com.dorvilin.ui.textview.RoundButton, or the cast throws.
      RoundButton rbTodayLabel = (RoundButton) rootView.findViewById(id);
      if (rbTodayLabel == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = (RecyclerView) rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // tvTime is checked after tvTeacher and before tvTitle; a missing tvTime is reported only if
      // every earlier view was found.
      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardRelativeLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ManagerAiCourseItemBinding((CardRelativeLayout) rootView, ivXiaoWai, line,
          llAddress, llDate, llTeacher, llTime, rbTodayLabel, rvUsers, tvAddress, tvDate,
          tvSchoolName, tvTeacher, tvTime, tvTitle);
    }
    // Builds the error text from the resource name of the failing id, so the message identifies
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
