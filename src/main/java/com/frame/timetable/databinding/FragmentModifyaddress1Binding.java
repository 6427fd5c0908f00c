/*
 * Gives typed access to the LinearLayout root, a CustomEditText and a TextView of the
 * fragment_modifyaddress_1 layout. inflate builds the tree and passes its root to bind, which
 * finds both children by id and builds the binding, or throws a NullPointerException naming the
 * one missing.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.common.view.CustomEditText;
import com.frame.timetable.R;

public final class FragmentModifyaddress1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText modifyAddressEdit;

  @NonNull
  public final TextView modifyAddressTips;

  /**
   * Called only from bind after both lookups succeeded, so neither public field is null.
   */
  private FragmentModifyaddress1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText modifyAddressEdit, @NonNull TextView modifyAddressTips) {
    this.rootView = rootView;
    this.modifyAddressEdit = modifyAddressEdit;
    this.modifyAddressTips = modifyAddressTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyaddress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyaddress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_modifyaddress_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyaddress1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.modifyAddress_edit;
      CustomEditText modifyAddressEdit = rootView.findViewById(id);
      if (modifyAddressEdit == null) {
        break missingId;
      }

      id = R.id.modifyAddress_tips;
      TextView modifyAddressTips = rootView.findViewById(id);
      if (modifyAddressTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentModifyaddress1Binding((LinearLayout) rootView, modifyAddressEdit,
          modifyAddressTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
