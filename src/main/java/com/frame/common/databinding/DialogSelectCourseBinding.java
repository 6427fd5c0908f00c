/*
 * Wraps the course selection dialog layout: a FlexboxLayout, a close image and an OK button under
 * a LinearLayout root. inflate reads the layout and optionally attaches it before delegating to
 * bind, which resolves flexBox, ivClose and rbOk in that order and builds the instance, or throws
 * naming the first id it could not find.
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
import com.google.android.flexbox.FlexboxLayout;

public final class DialogSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a container; this class adds no children to it.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbOk;

  private DialogSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBox, @NonNull ImageView ivClose, @NonNull RoundButton rbOk) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.ivClose = ivClose;
    this.rbOk = rbOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.flexBox;
      FlexboxLayout flexBox = (FlexboxLayout) rootView.findViewById(id);
      if (flexBox == null) {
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

      // The root cast happens only after all three lookups pass, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than as the missing-view message.
      return new DialogSelectCourseBinding((LinearLayout) rootView, flexBox, ivClose, rbOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
