/*
 * Binds the dialog_import_inner_course_result layout to an object holding its FrameLayout root and
 * six required child views found by id. The inflate overloads build the view tree and hand it to
 * bind, which either returns an instance with every field filled or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.VerificationCodeView;
import com.frame.timetable.R;

public final class DialogImportInnerCourseResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvTitle;

  private DialogImportInnerCourseResultBinding(@NonNull FrameLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInput, @NonNull TextView tvInfo, @NonNull TextView tvInfo2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportInnerCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportInnerCourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; it gets the root as a
    // child only when attachToParent is true, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_import_inner_course_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportInnerCourseResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If codeView, ivClose and llInput are present but tvInfo is absent, the fourth check breaks
    // with id equal to R.id.tvInfo, and tvInfo2 and tvTitle are not searched at all, so only the
    // first gap is ever reported.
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

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = rootView.findViewById(id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a FrameLayout; any other root throws
      // ClassCastException after all six lookups succeed.
      return new DialogImportInnerCourseResultBinding((FrameLayout) rootView, codeView, ivClose,
          llInput, tvInfo, tvInfo2, tvTitle);
    }
    // The integer id is turned into its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
