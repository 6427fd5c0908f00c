/*
 * Binds the timetable_item_courseleft layout: a LinearLayout root with a LinearLayout and a
 * RoundButton found by the ids item_courseLeft_numLl and item_courseLeft_txt. inflate loads the
 * layout and passes the root to bind, which throws a NullPointerException naming the first missing
 * id.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class TimetableItemCourseleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the underscored ids they are looked up by, for example
   * item_courseLeft_numLl becomes itemCourseLeftNumLl. A search of the layouts for the field name
   * therefore finds nothing; search for the underscored id instead.
   */
  @NonNull
  public final LinearLayout itemCourseLeftNumLl;

  @NonNull
  public final RoundButton itemCourseLeftTxt;

  private TimetableItemCourseleftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCourseLeftNumLl, @NonNull RoundButton itemCourseLeftTxt) {
    this.rootView = rootView;
    this.itemCourseLeftNumLl = itemCourseLeftNumLl;
    this.itemCourseLeftTxt = itemCourseLeftTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableItemCourseleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableItemCourseleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but added only when
    // attachToParent is true. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.timetable_item_courseleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableItemCourseleftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The nested LinearLayout is looked up first, so if both ids are missing the error names
      // item_courseLeft_numLl.
      id = R.id.item_courseLeft_numLl;
      LinearLayout itemCourseLeftNumLl = rootView.findViewById(id);
      if (itemCourseLeftNumLl == null) {
        break missingId;
      }

      id = R.id.item_courseLeft_txt;
      RoundButton itemCourseLeftTxt = rootView.findViewById(id);
      if (itemCourseLeftTxt == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new TimetableItemCourseleftBinding((LinearLayout) rootView, itemCourseLeftNumLl,
          itemCourseLeftTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
