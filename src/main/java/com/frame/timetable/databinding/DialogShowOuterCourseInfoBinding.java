/*
 * Wraps the inflated dialog_show_outer_course_info layout by looking up each of its 26 child views
 * by id once and holding them in final public fields, so callers reach them without repeated
 * searches. Instances come only from bind, either called directly on an already inflated view or
 * reached through inflate, which inflates the layout and then hands its root to bind. bind checks
 * every required view before it builds anything. A returned binding therefore has every field
 * non-null, while a layout that lacks any listed id, or whose root is not a RelativeLayout, fails
 * inside bind.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class DialogShowOuterCourseInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCourseAddress;

  @NonNull
  public final LinearLayout llCourseDate;

  @NonNull
  public final LinearLayout llCourseInstitution;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final LinearLayout llCourseRepeat;

  @NonNull
  public final LinearLayout llCourseTiXing;

  @NonNull
  public final LinearLayout llCourseTime;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llRemindTime;

  @NonNull
  public final LinearLayout llTeacherName;

  @NonNull
  public final LinearLayout llTeacherTutor;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final RoundButton rbModify;

  @NonNull
  public final RoundButton rbSingleModify;

  /**
   * Only the lookup happens here; this class sets neither an adapter nor a layout manager on the
   * list, so whatever fills it must do that elsewhere.
   */
  @NonNull
  public final RecyclerView rvRemindUser;

  @NonNull
  public final TextView tvCourseAddress;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseInstitution;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseRepeat;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTutor;

  @NonNull
  public final TextView tvTel;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to build
   * an instance; the arguments come in the same order as the fields they fill.
   */
  private DialogShowOuterCourseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCourseAddress,
      @NonNull LinearLayout llCourseDate, @NonNull LinearLayout llCourseInstitution,
      @NonNull LinearLayout llCourseName, @NonNull LinearLayout llCourseRepeat,
      @NonNull LinearLayout llCourseTiXing, @NonNull LinearLayout llCourseTime,
      @NonNull LinearLayout llModify, @NonNull LinearLayout llRemindTime,
      @NonNull LinearLayout llTeacherName, @NonNull LinearLayout llTeacherTutor,
      @NonNull LinearLayout llTel, @NonNull RoundButton rbModify,
      @NonNull RoundButton rbSingleModify, @NonNull RecyclerView rvRemindUser,
      @NonNull TextView tvCourseAddress, @NonNull TextView tvCourseDate,
      @NonNull TextView tvCourseInstitution, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseRepeat, @NonNull TextView tvCourseTime,
      @NonNull TextView tvRemindTime, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTutor, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCourseAddress = llCourseAddress;
    this.llCourseDate = llCourseDate;
    this.llCourseInstitution = llCourseInstitution;
    this.llCourseName = llCourseName;
    this.llCourseRepeat = llCourseRepeat;
    this.llCourseTiXing = llCourseTiXing;
    this.llCourseTime = llCourseTime;
    this.llModify = llModify;
    this.llRemindTime = llRemindTime;
    this.llTeacherName = llTeacherName;
    this.llTeacherTutor = llTeacherTutor;
    this.llTel = llTel;
    this.rbModify = rbModify;
    this.rbSingleModify = rbSingleModify;
    this.rvRemindUser = rvRemindUser;
    this.tvCourseAddress = tvCourseAddress;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseInstitution = tvCourseInstitution;
    this.tvCourseName = tvCourseName;
    this.tvCourseRepeat = tvCourseRepeat;
    this.tvCourseTime = tvCourseTime;
    this.tvRemindTime = tvRemindTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTutor = tvTeacherTutor;
    this.tvTel = tvTel;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout that was passed to bind; after inflate
   * this is the layout's own root, even when it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent the inflater builds no layout
   * params for the root, so the root's layout_ attributes take effect only once a container gives
   * it params.
   */
  @NonNull
  public static DialogShowOuterCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOuterCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout's root rather than
    // parent; passing parent still lets the root get layout params that suit the parent's type,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_show_outer_course_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views under rootView in a fixed order, from ivClose through tvTel, and
   * builds the binding only if all of them exist; otherwise it throws and returns nothing.
   */
  @NonNull
  public static DialogShowOuterCourseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed;
    // for example, if ivClose and llCourseAddress are found but llCourseDate is not, the third
    // check breaks with id equal to R.id.llCourseDate.
    missingId: {
      id = R.id.ivClose;
      // findViewById checks rootView itself and then its descendants; if an id occurs more than
      // once, whichever view the search reaches first is bound.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCourseAddress;
      LinearLayout llCourseAddress = rootView.findViewById(id);
      if (llCourseAddress == null) {
        break missingId;
      }

      id = R.id.llCourseDate;
      LinearLayout llCourseDate = rootView.findViewById(id);
      if (llCourseDate == null) {
        break missingId;
      }

      id = R.id.llCourseInstitution;
      LinearLayout llCourseInstitution = rootView.findViewById(id);
      if (llCourseInstitution == null) {
        break missingId;
      }

      id = R.id.llCourseName;
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.llCourseRepeat;
      LinearLayout llCourseRepeat = rootView.findViewById(id);
      if (llCourseRepeat == null) {
        break missingId;
      }

      id = R.id.llCourseTiXing;
      LinearLayout llCourseTiXing = rootView.findViewById(id);
      if (llCourseTiXing == null) {
        break missingId;
      }

      id = R.id.llCourseTime;
      LinearLayout llCourseTime = rootView.findViewById(id);
      if (llCourseTime == null) {
        break missingId;
      }

      id = R.id.llModify;
      LinearLayout llModify = rootView.findViewById(id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.llRemindTime;
      LinearLayout llRemindTime = rootView.findViewById(id);
      if (llRemindTime == null) {
        break missingId;
      }

      id = R.id.llTeacherName;
      LinearLayout llTeacherName = rootView.findViewById(id);
      if (llTeacherName == null) {
        break missingId;
      }

      id = R.id.llTeacherTutor;
      LinearLayout llTeacherTutor = rootView.findViewById(id);
      if (llTeacherTutor == null) {
        break missingId;
      }

      id = R.id.llTel;
      LinearLayout llTel = rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.rbModify;
      RoundButton rbModify = rootView.findViewById(id);
      if (rbModify == null) {
        break missingId;
      }

      id = R.id.rbSingleModify;
      RoundButton rbSingleModify = rootView.findViewById(id);
      if (rbSingleModify == null) {
        break missingId;
      }

      id = R.id.rvRemindUser;
      RecyclerView rvRemindUser = rootView.findViewById(id);
      if (rvRemindUser == null) {
        break missingId;
      }

      id = R.id.tvCourseAddress;
      TextView tvCourseAddress = rootView.findViewById(id);
      if (tvCourseAddress == null) {
        break missingId;
      }

      id = R.id.tvCourseDate;
      TextView tvCourseDate = rootView.findViewById(id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tvCourseInstitution;
      TextView tvCourseInstitution = rootView.findViewById(id);
      if (tvCourseInstitution == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseRepeat;
      TextView tvCourseRepeat = rootView.findViewById(id);
      if (tvCourseRepeat == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvRemindTime;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTeacherTutor;
      TextView tvTeacherTutor = rootView.findViewById(id);
      if (tvTeacherTutor == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new DialogShowOuterCourseInfoBinding((RelativeLayout) rootView, ivClose, llCourseAddress,
          llCourseDate, llCourseInstitution, llCourseName, llCourseRepeat, llCourseTiXing,
          llCourseTime, llModify, llRemindTime, llTeacherName, llTeacherTutor, llTel, rbModify,
          rbSingleModify, rvRemindUser, tvCourseAddress, tvCourseDate, tvCourseInstitution, tvCourseName,
          tvCourseRepeat, tvCourseTime, tvRemindTime, tvTeacherName, tvTeacherTutor, tvTel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so in the llCourseDate case the message ends with that entry
    // instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
