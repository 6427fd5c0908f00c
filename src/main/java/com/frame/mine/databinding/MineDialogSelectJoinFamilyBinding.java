/*
 * Binds the select-join-family dialog layout, whose root is a LinearLayout, to its llCreate and
 * llOther containers and its rbOk button. inflate builds the tree and bind fetches each id once,
 * so callers use these fields instead of repeated findViewById calls.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;

public final class MineDialogSelectJoinFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RoundButton rbOk;

  private MineDialogSelectJoinFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout llOther, @NonNull RoundButton rbOk) {
    this.rootView = rootView;
    this.llCreate = llCreate;
    this.llOther = llOther;
    this.rbOk = rbOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSelectJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to inflation. Attaching happens through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static MineDialogSelectJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_select_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectJoinFamilyBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // findViewById searches the root and its descendants, so an id set on the root itself would
    // also match; the first null breaks out and names that id.
    missingId: {
      id = R.id.llCreate;
      LinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new MineDialogSelectJoinFamilyBinding((LinearLayout) rootView, llCreate, llOther,
          rbOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
