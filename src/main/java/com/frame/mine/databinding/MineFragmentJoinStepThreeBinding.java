/*
 * Inflates the mine_fragment_join_step_three layout, or wraps a tree that is already inflated, and
 * binds its RelativeLayout root to a RoundButton, a RecyclerView and a TextView. The inflate
 * overloads create the view tree, and bind checks that each of the three ids exists under the root
 * before building the object. A missing view stops construction with an exception naming it.
 */
package com.frame.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;

public final class MineFragmentJoinStepThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvJoin;

  private MineFragmentJoinStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton rbOk, @NonNull RecyclerView rvItems, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.rbOk = rbOk;
    this.rvItems = rvItems;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentJoinStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentJoinStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so parent only provides layout params here and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_join_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentJoinStepThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in the order rbOk, rvItems, tvJoin. id tracks the current one, so if
    // rvItems and tvJoin are both absent the error names rvItems.
    missingId: {
      id = R.id.rbOk;
      RoundButton rbOk = rootView.findViewById(id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds.
      return new MineFragmentJoinStepThreeBinding((RelativeLayout) rootView, rbOk, rvItems, tvJoin);
    }
    // Builds the error text from the resolved resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
