/*
 * Binds the what-familyno dialog layout, whose root is a LinearLayout, to its rbOk button and
 * tvContent text. inflate creates the tree and bind resolves the two ids, so a returned binding
 * always holds both views.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;

public final class MineDialogWhatFamilynoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final TextView tvContent;

  private MineDialogWhatFamilynoBinding(@NonNull LinearLayout rootView, @NonNull RoundButton rbOk,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rbOk = rbOk;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogWhatFamilynoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for LayoutParams without attaching, then adds the root with addView
   * only when attachToParent is true. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static MineDialogWhatFamilynoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_what_familyno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogWhatFamilynoBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // rbOk is checked before tvContent, so if both are absent the exception names rbOk.
    missingId: {
      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new MineDialogWhatFamilynoBinding((LinearLayout) rootView, rbOk, tvContent);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id does not belong to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
