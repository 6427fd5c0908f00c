/*
 * Binds the SMS dialog layout, a LinearLayout root with a verification code view, a close icon and
 * two text views. inflate builds the layout unattached, adds it to the parent only when requested,
 * and hands it to bind. bind finds the four children by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.frame.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.VerificationCodeView;
import com.frame.home.R;

public final class DialogSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSmsTime;

  private DialogSmsBinding(@NonNull LinearLayout rootView, @NonNull VerificationCodeView codeView, @NonNull ImageView ivClose, @NonNull TextView tvMobile, @NonNull TextView tvSmsTime) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.ivClose = ivClose;
    this.tvMobile = tvMobile;
    this.tvSmsTime = tvSmsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is codeView, ivClose, tvMobile, then tvSmsTime. A break leaves id at the
    // absent view, so the thrown message names that one, and the later views are never searched.
    missingId: {
      id = R.id.codeView;
      VerificationCodeView codeView = (VerificationCodeView) rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSmsTime;
      TextView tvSmsTime = (TextView) rootView.findViewById(id);
      if (tvSmsTime == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogSmsBinding((LinearLayout) rootView, codeView, ivClose, tvMobile, tvSmsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
