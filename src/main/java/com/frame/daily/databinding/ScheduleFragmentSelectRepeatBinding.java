/*
 * Binds the schedule_fragment_select_repeat layout, rooted at a ScrollView, to fifteen fields: six
 * GeneralImageViews, six LinearLayouts and three TextViews. The giv and ll fields come in matching
 * suffix pairs (Day, Month, None, TwoWeek, Week, Year), while TextViews exist only for Month,
 * TwoWeek and Week. The inflate overloads hand the root to bind. bind checks the ids in a fixed
 * order, throws a NullPointerException naming the first one missing, and otherwise constructs the
 * binding through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.frame.common.ui.view.GeneralImageView;
import com.frame.daily.R;

/**
 * Once bind returns, all fifteen fields refer to views found under the root, and none of them is
 * null.
 */
public final class ScheduleFragmentSelectRepeatBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ScrollView, and getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six GeneralImageView fields have no TextView partner for Day, None and Year, so code that
   * sets labels can reach only tvMonth, tvTwoWeek and tvWeek.
   */
  @NonNull
  public final GeneralImageView givDay;

  @NonNull
  public final GeneralImageView givMonth;

  @NonNull
  public final GeneralImageView givNone;

  @NonNull
  public final GeneralImageView givTwoWeek;

  @NonNull
  public final GeneralImageView givWeek;

  @NonNull
  public final GeneralImageView givYear;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final LinearLayout llTwoWeek;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final LinearLayout llYear;

  /**
   * One of three TextViews; a layout that also adds text views for the Day, None or Year rows
   * leaves them unbound here.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTwoWeek;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so callers go through inflate or bind, which pass the views in the same order as
   * these parameters.
   */
  private ScheduleFragmentSelectRepeatBinding(@NonNull ScrollView rootView,
      @NonNull GeneralImageView givDay, @NonNull GeneralImageView givMonth,
      @NonNull GeneralImageView givNone, @NonNull GeneralImageView givTwoWeek,
      @NonNull GeneralImageView givWeek, @NonNull GeneralImageView givYear,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llMonth, @NonNull LinearLayout llNone,
      @NonNull LinearLayout llTwoWeek, @NonNull LinearLayout llWeek, @NonNull LinearLayout llYear,
      @NonNull TextView tvMonth, @NonNull TextView tvTwoWeek, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.givDay = givDay;
    this.givMonth = givMonth;
    this.givNone = givNone;
    this.givTwoWeek = givTwoWeek;
    this.givWeek = givWeek;
    this.givYear = givYear;
    this.llDay = llDay;
    this.llMonth = llMonth;
    this.llNone = llNone;
    this.llTwoWeek = llTwoWeek;
    this.llWeek = llWeek;
    this.llYear = llYear;
    this.tvMonth = tvMonth;
    this.tvTwoWeek = tvTwoWeek;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container-specific layout params are applied and the root is
   * returned detached.
   */
  @NonNull
  public static ScheduleFragmentSelectRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the code calls parent.addView itself
   * rather than letting the inflater attach.
   */
  @NonNull
  public static ScheduleFragmentSelectRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the root for that container,
    // while the actual attach happens only in the branch below.
    View root = inflater.inflate(R.layout.schedule_fragment_select_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds all fifteen ids; the return casts the root, so it must be a
   * ScrollView.
   */
  @NonNull
  public static ScheduleFragmentSelectRepeatBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break happens it still holds the id that produced
    // null.
    int id;
    // The labeled block lets all fifteen null checks share the single error path placed after it.
    missingId: {
      // The checks stop at the first miss in this order: if givYear and tvWeek were both absent,
      // the message would name givYear.
      id = R.id.givDay;
      GeneralImageView givDay = rootView.findViewById(id);
      if (givDay == null) {
        break missingId;
      }

      id = R.id.givMonth;
      GeneralImageView givMonth = rootView.findViewById(id);
      if (givMonth == null) {
        break missingId;
      }

      id = R.id.givNone;
      GeneralImageView givNone = rootView.findViewById(id);
      if (givNone == null) {
        break missingId;
      }

      id = R.id.givTwoWeek;
      GeneralImageView givTwoWeek = rootView.findViewById(id);
      if (givTwoWeek == null) {
        break missingId;
      }

      id = R.id.givWeek;
      GeneralImageView givWeek = rootView.findViewById(id);
      if (givWeek == null) {
        break missingId;
      }

      id = R.id.givYear;
      GeneralImageView givYear = rootView.findViewById(id);
      if (givYear == null) {
        break missingId;
      }

      id = R.id.llDay;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llNone;
      LinearLayout llNone = rootView.findViewById(id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.llTwoWeek;
      LinearLayout llTwoWeek = rootView.findViewById(id);
      if (llTwoWeek == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.llYear;
      LinearLayout llYear = rootView.findViewById(id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTwoWeek;
      TextView tvTwoWeek = rootView.findViewById(id);
      if (tvTwoWeek == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The six GeneralImageViews and the six LinearLayouts each share a type, so any reordering
      // of these arguments would compile silently but bind the wrong views.
      return new ScheduleFragmentSelectRepeatBinding((ScrollView) rootView, givDay, givMonth,
          givNone, givTwoWeek, givWeek, givYear, llDay, llMonth, llNone, llTwoWeek, llWeek, llYear,
          tvMonth, tvTwoWeek, tvWeek);
    }
    // getResourceName gives the package:type/entry name, for example ending in id/llTwoWeek, in
    // place of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as a whole; no partially filled object is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
