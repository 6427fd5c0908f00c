/*
 * Inflates the mine_fragment_join_step_two layout, or wraps a tree that is already inflated, and
 * binds its RelativeLayout root to seven views: a CircleImageView, a VerificationCodeView, two
 * RoundButtons, a nested RelativeLayout and two TextViews. Both inflate overloads pass the tree to
 * bind, which searches the root for each id in turn. The object exists only when all seven are
 * found; otherwise bind throws with the first missing id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentJoinStepTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final RoundButton rbRoleName;

  /**
   * A RelativeLayout inside the root, distinct from rootView. Both have the same type, so only the
   * id lookup tells them apart.
   */
  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvPhoneTip;

  private MineFragmentJoinStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull VerificationCodeView codeView,
      @NonNull RoundButton rbOk, @NonNull RoundButton rbRoleName, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvJoin, @NonNull TextView tvPhoneTip) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.codeView = codeView;
    this.rbOk = rbOk;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.tvJoin = tvJoin;
    this.tvPhoneTip = tvPhoneTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout given to bind, not rlUser.
    return rootView;
  }

  @NonNull
  public static MineFragmentJoinStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentJoinStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_join_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentJoinStepTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go civHeader, codeView, rbOk, rbRoleName, rlUser, tvJoin, tvPhoneTip. After a break,
    // id holds the one that failed. For example, a layout without rbRoleName and tvPhoneTip
    // reports rbRoleName, the fourth lookup, before tvPhoneTip, the seventh, is ever tried.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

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

      id = R.id.rbRoleName;
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      TextView tvPhoneTip = rootView.findViewById(id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      // The root is cast only once all seven views are present, so a root of another type fails
      // here with ClassCastException.
      return new MineFragmentJoinStepTwoBinding((RelativeLayout) rootView, civHeader, codeView,
          rbOk, rbRoleName, rlUser, tvJoin, tvPhoneTip);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
