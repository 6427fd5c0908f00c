/*
 * Binds the views of the schedule_fragment_task_detail layout, whose root is a ScrollView, to
 * typed final fields so callers need no repeated findViewById lookups. Both inflate overloads
 * create the view tree and pass it to bind, and callers holding an already inflated root can call
 * bind directly. bind looks up fifteen views in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. The private constructor
 * sets each field once, so a binding stays tied to the single view tree it was built from.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.frame.daily.R;
import com.google.android.material.internal.BaselineLayout;

public final class ScheduleFragmentTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ScrollView rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the Material library's BaselineLayout; if the view with this id has an unrelated
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaselineLayout lineContent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVisibleUser;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private ScheduleFragmentTaskDetailBinding(@NonNull ScrollView rootView,
      @NonNull BaselineLayout lineContent, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDate,
      @NonNull RecyclerView rvItems, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvRemind,
      @NonNull TextView tvRepeat, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvVisibleUser, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.llDate = llDate;
    this.rvItems = rvItems;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvRemind = tvRemind;
    this.tvRepeat = tvRepeat;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvVisibleUser = tvVisibleUser;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it; attaching stays
    // false here and is done by hand below, so the value handed to bind is the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.schedule_fragment_task_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFragmentTaskDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing; lookups stop at the first null, so if both llAddress and tvWatch are absent the
    // error names llAddress only.
    missingId: {
      id = R.id.line_content;
      BaselineLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvVisibleUser;
      TextView tvVisibleUser = rootView.findViewById(id);
      if (tvVisibleUser == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new ScheduleFragmentTaskDetailBinding((ScrollView) rootView, lineContent, llAddress,
          llContent, llDate, rvItems, tvAddress, tvContent, tvEndDate, tvEndTime, tvRemind,
          tvRepeat, tvStartDate, tvStartTime, tvVisibleUser, tvWatch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
