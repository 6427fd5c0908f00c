/*
 * Binds the view tree of the schedule_fragment_add_task layout to typed final fields, so callers
 * can reach its twenty named views without looking each one up again. Both inflate overloads build
 * the tree and pass it to bind, and a caller can also pass an already inflated root to bind
 * directly. bind looks up each id in a fixed order under the root and stops at the first lookup
 * that returns null, turning that id into a NullPointerException. Only when all twenty views are
 * found does it call the private constructor. The root must be a ScrollView, because bind casts it
 * and getRoot returns that same object.
 */
package com.frame.daily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.CustomEditText;
import com.frame.daily.R;

/**
 * The constructor is private, so instances come only from bind, and any binding that exists has
 * all of its fields filled.
 */
public final class ScheduleFragmentAddTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is looked up under the id et_address, not etAddress, so the layout id must keep
   * that exact spelling or bind fails.
   */
  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etInput;

  @NonNull
  public final LinearLayout llAllDay;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llVisible;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Switch switchAllDay;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvQuickInput;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWatch;

  /**
   * Only stores references, because bind has already checked them for null; the argument order
   * follows the field list.
   */
  private ScheduleFragmentAddTaskBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText etAddress, @NonNull CustomEditText etInput,
      @NonNull LinearLayout llAllDay, @NonNull LinearLayout llDate, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llVisible, @NonNull LinearLayout llWatch,
      @NonNull RecyclerView rvItems, @NonNull Switch switchAllDay, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvQuickInput, @NonNull TextView tvRemind,
      @NonNull TextView tvRepeat, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etInput = etInput;
    this.llAllDay = llAllDay;
    this.llDate = llDate;
    this.llEnd = llEnd;
    this.llRemind = llRemind;
    this.llRepeat = llRepeat;
    this.llStart = llStart;
    this.llVisible = llVisible;
    this.llWatch = llWatch;
    this.rvItems = rvItems;
    this.switchAllDay = switchAllDay;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvQuickInput = tvQuickInput;
    this.tvRemind = tvRemind;
    this.tvRepeat = tvRepeat;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ScheduleFragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ScheduleFragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater still builds layout
    // params suited to that parent; the explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.schedule_fragment_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation instead
    // of at the first use of a field.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants; the cast at construction throws
   * ClassCastException if the root is not a ScrollView.
   */
  @NonNull
  public static ScheduleFragmentAddTaskBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that was being looked up, which is the one that was
    // not found.
    int id;
    // Any null result breaks out of the labeled block, past the return, to one shared error path
    // used by all twenty checks.
    missingId: {
      // Lookups stop at the first miss, so if both llDate and tvWatch were absent, only llDate
      // would be reported.
      id = R.id.et_address;
      CustomEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etInput;
      CustomEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llAllDay;
      LinearLayout llAllDay = rootView.findViewById(id);
      if (llAllDay == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.llVisible;
      LinearLayout llVisible = rootView.findViewById(id);
      if (llVisible == null) {
        break missingId;
      }

      id = R.id.llWatch;
      LinearLayout llWatch = rootView.findViewById(id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      Switch switchAllDay = rootView.findViewById(id);
      if (switchAllDay == null) {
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

      id = R.id.tvQuickInput;
      TextView tvQuickInput = rootView.findViewById(id);
      if (tvQuickInput == null) {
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

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Many arguments share a type, so swapping
      // llStart and llEnd would still compile but bind the wrong views.
      return new ScheduleFragmentAddTaskBinding((ScrollView) rootView, etAddress, etInput,
          llAllDay, llDate, llEnd, llRemind, llRepeat, llStart, llVisible, llWatch, rvItems,
          switchAllDay, tvEndDate, tvEndTime, tvQuickInput, tvRemind, tvRepeat, tvStartDate,
          tvStartTime, tvWatch);
    }
    // getResourceName returns the package:type/entry form, so a missing tvRemind produces a
    // message ending in id/tvRemind rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so no partially filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
