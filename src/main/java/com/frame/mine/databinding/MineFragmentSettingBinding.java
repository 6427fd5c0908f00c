/*
 * Binds the mine_fragment_setting layout, rooted at a LinearLayout, and exposes five child views.
 * inflate inflates the layout and hands the root to bind. bind fills the fields in declaration
 * order, and it throws on the first id that findViewById cannot resolve.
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

import com.frame.common.ui.view.XRoundButton;
import com.frame.mine.R;

public final class MineFragmentSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root type must stay LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llYinSiXieYi;

  @NonNull
  public final LinearLayout llYongHuXieYi;

  @NonNull
  public final XRoundButton rbLoginOut;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private; only bind builds instances, after its null checks.
   */
  private MineFragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llYinSiXieYi,
      @NonNull LinearLayout llYongHuXieYi, @NonNull XRoundButton rbLoginOut,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.llCheckUpdate = llCheckUpdate;
    this.llYinSiXieYi = llYinSiXieYi;
    this.llYongHuXieYi = llYongHuXieYi;
    this.rbLoginOut = rbLoginOut;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the view returned is this
    // layout's root.
    View root = inflater.inflate(R.layout.mine_fragment_setting, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // The three LinearLayout lookups come first; if llYinSiXieYi is the first one missing, id is
      // R.id.llYinSiXieYi at the break, and the button and version text are not searched.
      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llYinSiXieYi;
      LinearLayout llYinSiXieYi = rootView.findViewById(id);
      if (llYinSiXieYi == null) {
        break missingId;
      }

      id = R.id.llYongHuXieYi;
      LinearLayout llYongHuXieYi = rootView.findViewById(id);
      if (llYongHuXieYi == null) {
        break missingId;
      }

      id = R.id.rbLoginOut;
      // findViewById is generic, so a view of another class under this id fails the implicit cast
      // with ClassCastException instead of reaching the null check.
      XRoundButton rbLoginOut = rootView.findViewById(id);
      if (rbLoginOut == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new MineFragmentSettingBinding((LinearLayout) rootView, llCheckUpdate, llYinSiXieYi,
          llYongHuXieYi, rbLoginOut, tvAppVersion);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
