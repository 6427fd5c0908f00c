/*
 * Inflates or binds the dialog_import_inner_course layout and returns one object holding its
 * FrameLayout root and eleven child views looked up by id. Both inflate overloads funnel into
 * bind, so the same checks apply whether the view tree is new or was built elsewhere. bind finds
 * every view before the private constructor runs, so an instance never holds a null view; a layout
 * lacking any of the ids makes bind throw instead of returning.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.view.VerificationCodeView;
import com.frame.timetable.R;

public final class DialogImportInnerCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RoundButton rbCancel;

  @NonNull
  public final RoundButton rbConfirm;

  @NonNull
  public final RoundButton rbSelectOk;

  @NonNull
  public final RecyclerView rvRoleItems;

  @NonNull
  public final TextView tvImportInfo;

  @NonNull
  public final TextView tvImportInfo2;

  @NonNull
  public final TextView tvTitle;

  private DialogImportInnerCourseBinding(@NonNull FrameLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull ImageView ivClose,
      @NonNull ImageView ivResult, @NonNull LinearLayout llOption, @NonNull RoundButton rbCancel,
      @NonNull RoundButton rbConfirm, @NonNull RoundButton rbSelectOk,
      @NonNull RecyclerView rvRoleItems, @NonNull TextView tvImportInfo,
      @NonNull TextView tvImportInfo2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.ivClose = ivClose;
    this.ivResult = ivResult;
    this.llOption = llOption;
    this.rbCancel = rbCancel;
    this.rbConfirm = rbConfirm;
    this.rbSelectOk = rbSelectOk;
    this.rvRoleItems = rvRoleItems;
    this.tvImportInfo = tvImportInfo;
    this.tvImportInfo2 = tvImportInfo2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportInnerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportInnerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching gives the root layout params suited to
    // that parent, and the add below happens only when attachToParent is true; passing true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_import_inner_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportInnerCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries that id out. For example, if
    // codeView and ivClose are found but ivResult is not, the third check breaks with id equal to
    // R.id.ivResult and the remaining eight views are never searched. Reaching the end of the
    // block means all eleven views were found.
    missingId: {
      id = R.id.codeView;
      VerificationCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rbCancel;
      RoundButton rbCancel = rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rbConfirm;
      RoundButton rbConfirm = rootView.findViewById(id);
      if (rbConfirm == null) {
        break missingId;
      }

      id = R.id.rbSelectOk;
      RoundButton rbSelectOk = rootView.findViewById(id);
      if (rbSelectOk == null) {
        break missingId;
      }

      id = R.id.rvRoleItems;
      RecyclerView rvRoleItems = rootView.findViewById(id);
      if (rvRoleItems == null) {
        break missingId;
      }

      id = R.id.tvImportInfo;
      TextView tvImportInfo = rootView.findViewById(id);
      if (tvImportInfo == null) {
        break missingId;
      }

      id = R.id.tvImportInfo2;
      TextView tvImportInfo2 = rootView.findViewById(id);
      if (tvImportInfo2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even when every child was found.
      return new DialogImportInnerCourseBinding((FrameLayout) rootView, codeView, ivClose, ivResult,
          llOption, rbCancel, rbConfirm, rbSelectOk, rvRoleItems, tvImportInfo, tvImportInfo2,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view,
    // for example ending in id/ivResult, rather than showing its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
