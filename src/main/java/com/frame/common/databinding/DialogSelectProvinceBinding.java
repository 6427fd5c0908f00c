/*
 * Binds the dialog_select_province layout: an ImageView, a RoundButton and the SingleWheelViews
 * wheelViewCity and wheelViewProvince inside a LinearLayout root. Each inflate overload builds the
 * tree and then calls bind. bind checks the four ids one after another and either returns a
 * binding with final, non-null fields or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;
import com.frame.common.ui.view.SingleWheelView;

public final class DialogSelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final SingleWheelView wheelViewCity;

  @NonNull
  public final SingleWheelView wheelViewProvince;

  private DialogSelectProvinceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundButton rbOk, @NonNull SingleWheelView wheelViewCity,
      @NonNull SingleWheelView wheelViewProvince) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.wheelViewCity = wheelViewCity;
    this.wheelViewProvince = wheelViewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params while
    // attachment stays under the flag below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProvinceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The four lookups run as ivClose, rbOk, wheelViewCity, wheelViewProvince. The first null
    // stops the chain, so only one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.wheelViewCity;
      SingleWheelView wheelViewCity = rootView.findViewById(id);
      if (wheelViewCity == null) {
        break missingId;
      }

      id = R.id.wheelViewProvince;
      SingleWheelView wheelViewProvince = rootView.findViewById(id);
      if (wheelViewProvince == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, in which wheelViewCity comes before
      // wheelViewProvince; swapping them would compile but bind the wrong wheels.
      return new DialogSelectProvinceBinding((LinearLayout) rootView, ivClose, rbOk, wheelViewCity,
          wheelViewProvince);
    }
    // Example: if both wheel views are absent, id is R.id.wheelViewCity when the break runs, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
