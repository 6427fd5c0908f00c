/*
 * Binds the join-other-family success dialog layout to typed references for its civHeader image,
 * rbRoleName button and tvReturn text. inflate creates the RelativeLayout tree and bind resolves
 * these ids once, returning a binding whose final fields and getRoot expose every bound view. A
 * missing view or a root of another type stops binding with an exception rather than yielding a
 * partly filled instance.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineDialogJoinOtherFamilySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final TextView tvReturn;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private MineDialogJoinOtherFamilySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundButton rbRoleName,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogJoinOtherFamilySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogJoinOtherFamilySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_join_other_family_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogJoinOtherFamilySuccessBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // The lookup order civHeader, rbRoleName, tvReturn decides which id is named when more than
    // one is absent.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new MineDialogJoinOtherFamilySuccessBinding((RelativeLayout) rootView, civHeader,
          rbRoleName, tvReturn);
    }
    // The message carries the resource name in package:type/entry form rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
