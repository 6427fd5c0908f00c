/*
 * Binds the schedule_fragment_edit_task layout, rooted at a ScrollView, to twenty-two typed final
 * fields, including the address row llAddress and the XRoundButton rbDelete. The inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up the ids one after another, records the current id in a local, and
 * breaks to a single throw site on the first null. Only after all twenty-two views are found does
 * it create the binding through the private constructor. Afterwards getRoot returns the cast root
 * object.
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

import com.frame.common.ui.view.XRoundButton;
import com.frame.common.view.CustomEditText;
import com.frame.daily.R;

/**
 * Holds only references the caller uses to read and update the edit screen; it does not copy or
 * cache any view state.
 */
public final class ScheduleFragmentEditTaskBinding implements ViewBinding {
  /**
   * This is the rootView argument given to bind, after the cast, so it is the same object that was
   * searched for children.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is bound from the id et_address, unlike most fields here whose id matches the field
   * name exactly.
   */
  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etInput;

  @NonNull
  public final LinearLayout llAddress;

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

  /**
   * An XRoundButton must be present under rbDelete; a layout without it cannot be bound at all,
   * because the check in bind throws.
   */
  @NonNull
  public final XRoundButton rbDelete;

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
   * Private, so bind is the only way to get an instance, and every field was checked for null
   * before it arrives here.
   */
  private ScheduleFragmentEditTaskBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText etAddress, @NonNull CustomEditText etInput,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAllDay, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llRemind, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llVisible, @NonNull LinearLayout llWatch,
      @NonNull XRoundButton rbDelete, @NonNull RecyclerView rvItems, @NonNull Switch switchAllDay,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvQuickInput,
      @NonNull TextView tvRemind, @NonNull TextView tvRepeat, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etInput = etInput;
    this.llAddress = llAddress;
    this.llAllDay = llAllDay;
    this.llDate = llDate;
    this.llEnd = llEnd;
    this.llRemind = llRemind;
    this.llRepeat = llRepeat;
    this.llStart = llStart;
    this.llVisible = llVisible;
    this.llWatch = llWatch;
    this.rbDelete = rbDelete;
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
   * Equivalent to calling the three-argument inflate with a null parent and attachToParent false,
   * so the returned root has no parent.
   */
  @NonNull
  public static ScheduleFragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView would be called on null, so callers that
   * attach must pass a container.
   */
  @NonNull
  public static ScheduleFragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching, if asked for, happens afterwards through
    // addView, while the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.schedule_fragment_edit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound immediately, so a layout missing any required id throws here, at inflation
    // time.
    return bind(root);
  }

  /**
   * A root of any other class than ScrollView fails at the cast in the return, even if all
   * twenty-two children are present.
   */
  @NonNull
  public static ScheduleFragmentEditTaskBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path can name the exact id whose lookup returned
    // null.
    int id;
    // The labeled block gives one exit for all checks: a break skips the return and falls through
    // to the throw.
    missingId: {
      // The checks run in a fixed order and stop at the first null; if llAddress and rbDelete were
      // both absent, only llAddress would be reported.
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

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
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

      id = R.id.rbDelete;
      XRoundButton rbDelete = rootView.findViewById(id);
      if (rbDelete == null) {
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

      // The arguments must follow the constructor's parameter order. Eleven of them are TextViews
      // or LinearLayouts, so a reordering would compile but put views into the wrong fields.
      return new ScheduleFragmentEditTaskBinding((ScrollView) rootView, etAddress, etInput,
          llAddress, llAllDay, llDate, llEnd, llRemind, llRepeat, llStart, llVisible, llWatch,
          rbDelete, rvItems, switchAllDay, tvEndDate, tvEndTime, tvQuickInput, tvRemind, tvRepeat,
          tvStartDate, tvStartTime, tvWatch);
    }
    // Converts the integer id into its package:type/entry resource name, for example ending in
    // id/rbDelete, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
