/*
 * Binds the protocol dialog layout, a LinearLayout root with a close icon, two round buttons and
 * three text views. inflate builds the layout unattached, adds it to the parent only when
 * requested, and hands it to bind. bind finds all six children by id in a fixed order, and the
 * first one missing ends the search with a NullPointerException carrying that id's resource name.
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

import com.dorvilin.ui.textview.RoundButton;
import com.frame.home.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbCancel;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvYinSi;

  @NonNull
  public final TextView tvYongHu;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RoundButton rbCancel, @NonNull RoundButton rbOk, @NonNull TextView tvInfo, @NonNull TextView tvYinSi, @NonNull TextView tvYongHu) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbCancel = rbCancel;
    this.rbOk = rbOk;
    this.tvInfo = tvInfo;
    this.tvYinSi = tvYinSi;
    this.tvYongHu = tvYongHu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment under attachToParent's control. When it is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was
    // absent. For example, if rbOk is missing, the message names rbOk, and tvInfo and the later
    // views are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbCancel;
      RoundButton rbCancel = (RoundButton) rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = (RoundButton) rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvYinSi;
      TextView tvYinSi = (TextView) rootView.findViewById(id);
      if (tvYinSi == null) {
        break missingId;
      }

      id = R.id.tvYongHu;
      TextView tvYongHu = (TextView) rootView.findViewById(id);
      if (tvYongHu == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root is cast to LinearLayout, and a different
      // root type throws ClassCastException.
      return new DialogProtocolBinding((LinearLayout) rootView, ivClose, rbCancel, rbOk, tvInfo, tvYinSi, tvYongHu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
