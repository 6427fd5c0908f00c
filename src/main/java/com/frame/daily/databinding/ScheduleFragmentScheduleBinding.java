/*
 * Binds the schedule_fragment_schedule layout, rooted at a LinearLayout, to seven typed fields: a
 * CalendarLayout and a CalendarView, two ImageViews, a RecyclerView, a TextView and a
 * BaselineLayout. Both inflate overloads pass the inflated root to bind. bind resolves the seven
 * ids in order, jumps to one throw site on the first that is missing, and otherwise casts the root
 * and builds the binding.
 */
package com.frame.daily.databinding;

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

import com.frame.daily.R;
import com.google.android.material.internal.BaselineLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * All fields are final and non-null once built, because bind constructs the binding only after
 * every lookup succeeds.
 */
public final class ScheduleFragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMonthDay;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvMonthDay;

  /**
   * Typed as BaselineLayout, so the view under the viewEmpty id must be that class or a subclass
   * for the lookup result to be assignable.
   */
  @NonNull
  public final BaselineLayout viewEmpty;

  private ScheduleFragmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMonthDay, @NonNull RecyclerView rvItems,
      @NonNull TextView tvMonthDay, @NonNull BaselineLayout viewEmpty) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivAdd = ivAdd;
    this.ivMonthDay = ivMonthDay;
    this.rvItems = rvItems;
    this.tvMonthDay = tvMonthDay;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent is used only for layout params,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.schedule_fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because of the cast at construction; its children are
   * searched with findViewById.
   */
  @NonNull
  public static ScheduleFragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block; id then holds the failing id, for
    // example calendarView when only that view is absent.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMonthDay;
      ImageView ivMonthDay = rootView.findViewById(id);
      if (ivMonthDay == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      BaselineLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Runs only after all seven lookups have returned views, so none of the stored fields is
      // null.
      return new ScheduleFragmentScheduleBinding((LinearLayout) rootView, calendarLayout,
          calendarView, ivAdd, ivMonthDay, rvItems, tvMonthDay, viewEmpty);
    }
    // Turns the failing integer id into its package:type/entry name before building the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
