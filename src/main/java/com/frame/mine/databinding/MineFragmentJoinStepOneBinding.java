/*
 * Inflates the mine_fragment_join_step_one layout, or wraps a tree that is already inflated, and
 * binds its RelativeLayout root to a VerificationCodeView, a RoundButton and two TextViews. Both
 * inflate paths pass the new tree to bind. bind builds the object only when all four lookups
 * return a view, and otherwise throws naming the first absent id.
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
import com.frame.common.view.VerificationCodeView;
import com.frame.mine.R;

public final class MineFragmentJoinStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvJoin;

  private MineFragmentJoinStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull RoundButton rbOk,
      @NonNull TextView tvFamilyId, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.rbOk = rbOk;
    this.tvFamilyId = tvFamilyId;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentJoinStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentJoinStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. parent is used only for layout params,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_join_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentJoinStepOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run codeView, rbOk, tvFamilyId, then tvJoin. Each null jumps straight to the throw
    // with id still holding that view's id, so a layout missing only tvJoin gets past the first
    // three lookups and reports tvJoin.
    missingId: {
      id = R.id.codeView;
      VerificationCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.tvFamilyId;
      TextView tvFamilyId = rootView.findViewById(id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root is cast only after all four views resolve, so a root of the wrong type throws
      // ClassCastException at this point.
      return new MineFragmentJoinStepOneBinding((RelativeLayout) rootView, codeView, rbOk,
          tvFamilyId, tvJoin);
    }
    // The message uses the resource name of the failed id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
