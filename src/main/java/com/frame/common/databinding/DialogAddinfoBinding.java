/*
 * Wraps the add-info dialog layout in typed view fields: an edit text, a close image, an OK button
 * and a title text. inflate reads the layout into a root without attaching it, adds that root to a
 * parent when asked, and always ends in bind, which finds each view by id and builds the instance.
 * An instance only exists with all four views present, so callers can use the public fields
 * without null checks.
 */
package com.frame.common.databinding;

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
import com.frame.common.R;
import com.frame.common.view.CustomEditText;

public final class DialogAddinfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final TextView titile;

  private DialogAddinfoBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText editText,
      @NonNull ImageView ivClose, @NonNull RoundButton rbOk, @NonNull TextView titile) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
    this.titile = titile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_addinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddinfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Views are looked up in the order editText, ivClose, rbOk, titile; if rbOk is absent, for
    // example, id still holds R.id.rbOk at the break, the message names that id, and titile is
    // never searched.
    missingId: {
      id = R.id.editText;
      CustomEditText editText = (CustomEditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = (RoundButton) rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.titile;
      TextView titile = (TextView) rootView.findViewById(id);
      if (titile == null) {
        break missingId;
      }

      return new DialogAddinfoBinding((LinearLayout) rootView, editText, ivClose, rbOk, titile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
