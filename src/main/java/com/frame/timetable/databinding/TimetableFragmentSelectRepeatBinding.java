/*
 * Holds the views of the timetable_fragment_select_repeat layout: a ScrollView root with three
 * LinearLayouts, three GeneralImageViews and two TextViews bound by id. inflate loads the layout
 * and hands its root to bind, which finds all eight child ids in turn. The private constructor
 * runs only once all of them are found, so every field is non-null. A missing id raises a
 * NullPointerException naming its resource.
 */
package com.frame.timetable.databinding;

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
import com.frame.timetable.R;

public final class TimetableFragmentSelectRepeatBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and bind casts the given view to that type, so the layout's root must be
   * a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final, so callers use these views directly but cannot swap them for
   * others after bind.
   */
  @NonNull
  public final GeneralImageView givNone;

  @NonNull
  public final GeneralImageView givTwoWeek;

  @NonNull
  public final GeneralImageView givWeek;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final LinearLayout llTwoWeek;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvTwoWeek;

  @NonNull
  public final TextView tvWeek;

  private TimetableFragmentSelectRepeatBinding(@NonNull ScrollView rootView,
      @NonNull GeneralImageView givNone, @NonNull GeneralImageView givTwoWeek,
      @NonNull GeneralImageView givWeek, @NonNull LinearLayout llNone,
      @NonNull LinearLayout llTwoWeek, @NonNull LinearLayout llWeek, @NonNull TextView tvTwoWeek,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.givNone = givNone;
    this.givTwoWeek = givTwoWeek;
    this.givWeek = givWeek;
    this.llNone = llNone;
    this.llTwoWeek = llTwoWeek;
    this.llWeek = llWeek;
    this.tvTwoWeek = tvTwoWeek;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableFragmentSelectRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableFragmentSelectRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timetable_fragment_select_repeat, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableFragmentSelectRepeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The eight lookups run in constructor-argument order. If givWeek and tvWeek are both
      // absent, the break happens at givWeek, and only its id reaches the error message.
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

      // Built only after every lookup returned a view; the ScrollView cast of the root comes last.
      return new TimetableFragmentSelectRepeatBinding((ScrollView) rootView, givNone, givTwoWeek,
          givWeek, llNone, llTwoWeek, llWeek, tvTwoWeek, tvWeek);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
