/*
 * Binds the mine_fragment_money_detail layout. inflate creates the view tree and passes its root
 * to bind, which finds five child views by id and stores them in final fields, or throws naming
 * the first id that is missing. Apart from getRoot, the instance is only a holder of these
 * references.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentMoneyDetailBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so the layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final SwipeRecyclerView rvItems;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBack;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private MineFragmentMoneyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundButton rbRoleName,
      @NonNull SwipeRecyclerView rvItems, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.rbRoleName = rbRoleName;
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the returned view is this layout's root and not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.mine_fragment_money_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMoneyDetailBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: if civHeader and rbRoleName are present but rvItems is
      // absent, the block breaks with id equal to R.id.rvItems, and swipeRefresh and tvBack are
      // never searched.
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.rbRoleName;
      // findViewById is generic, so if the view under this id is not a RoundButton, the implicit
      // cast throws ClassCastException before the null check runs.
      RoundButton rbRoleName = rootView.findViewById(id);
      if (rbRoleName == null) {
        break missingId;
      }

      id = R.id.rvItems;
      SwipeRecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a RelativeLayout root.
      return new MineFragmentMoneyDetailBinding((RelativeLayout) rootView, civHeader, rbRoleName,
          rvItems, swipeRefresh, tvBack);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
