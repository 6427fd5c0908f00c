/*
 * Holds typed references to the views of the manager_ai_task_item layout: a CardRelativeLayout
 * card with title, info and date texts, status and today RoundButtons, several LinearLayout
 * sections and a RecyclerView of users. Both inflate overloads end in bind, which looks up each
 * child by ID once and passes them all to the private constructor, so every public field is set
 * and non-null. Callers keep the binding and read its fields instead of calling findViewById
 * again.
 */
package com.frame.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ManagerAiTaskItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete CardRelativeLayout type, which bind
   * gets by casting the inflated root.
   */
  @NonNull
  private final CardRelativeLayout rootView;

  @NonNull
  public final BaselineLayout line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llTaskBegin;

  @NonNull
  public final LinearLayout llTaskDone;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llZhuan;

  @NonNull
  public final RoundButton rbStatus;

  @NonNull
  public final RoundButton rbTodayLabel;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ManagerAiTaskItemBinding(@NonNull CardRelativeLayout rootView,
      @NonNull BaselineLayout line, @NonNull LinearLayout llAction, @NonNull LinearLayout llTaskBegin,
      @NonNull LinearLayout llTaskDone, @NonNull LinearLayout llTime, @NonNull LinearLayout llZhuan,
      @NonNull RoundButton rbStatus, @NonNull RoundButton rbTodayLabel,
      @NonNull RecyclerView rvUsers, @NonNull TextView tvDate, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llAction = llAction;
    this.llTaskBegin = llTaskBegin;
    this.llTaskDone = llTaskDone;
    this.llTime = llTime;
    this.llZhuan = llZhuan;
    this.rbStatus = rbStatus;
    this.rbTodayLabel = rbTodayLabel;
    this.rvUsers = rvUsers;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerAiTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAiTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout parameters are generated for it, and leaves
    // attachment to the check below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.manager_ai_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerAiTaskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // came back null for the code after the block. Lookups run in declaration order, so only the
    // first missing view is reported. For example, if both llTime and tvDate are absent, the
    // message names llTime.
    missingId: {
      id = R.id.line;
      BaselineLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llTaskBegin;
      LinearLayout llTaskBegin = rootView.findViewById(id);
      if (llTaskBegin == null) {
        break missingId;
      }

      id = R.id.llTaskDone;
      LinearLayout llTaskDone = rootView.findViewById(id);
      if (llTaskDone == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llZhuan;
      LinearLayout llZhuan = rootView.findViewById(id);
      if (llZhuan == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      RoundButton rbStatus = rootView.findViewById(id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.rbTodayLabel;
      RoundButton rbTodayLabel = rootView.findViewById(id);
      if (rbTodayLabel == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other view type, even when every
      // child was found.
      return new ManagerAiTaskItemBinding((CardRelativeLayout) rootView, line, llAction,
          llTaskBegin, llTaskDone, llTime, llZhuan, rbStatus, rbTodayLabel, rvUsers, tvDate, tvInfo,
          tvTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
