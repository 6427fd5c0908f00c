/*
 * Inflates the mine_fragment_join_other_family layout, or wraps a tree that is already inflated,
 * and binds its LinearLayout root to nine child views: two BaselineLayouts, three RoundButtons,
 * three TextViews and a ViewPager2. The inflate overloads defer to bind, which looks up each id
 * under the root. bind builds the object only when all nine are found; the first one missing ends
 * the lookup with an exception naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.mine.R;
import com.google.android.material.internal.BaselineLayout;

public final class MineFragmentJoinOtherFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaselineLayout line1;

  @NonNull
  public final BaselineLayout line2;

  /**
   * The numbered buttons and texts are separate fields. bind reaches them in the order One, Three,
   * Two, not in numeric order.
   */
  @NonNull
  public final RoundButton rbOne;

  @NonNull
  public final RoundButton rbThree;

  @NonNull
  public final RoundButton rbTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final ViewPager2 viewPage2;

  private MineFragmentJoinOtherFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull BaselineLayout line1, @NonNull BaselineLayout line2, @NonNull RoundButton rbOne,
      @NonNull RoundButton rbThree, @NonNull RoundButton rbTwo, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the ancestor every field was looked up under.
    return rootView;
  }

  @NonNull
  public static MineFragmentJoinOtherFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentJoinOtherFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here instead of by the inflater, so the tree is fully inflated
    // before addView. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.mine_fragment_join_other_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentJoinOtherFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup and is never reset, so after a break it holds the id
    // that failed. For example, with rbThree and viewPage2 both absent, rbThree is reported,
    // because it is the fifth lookup and viewPage2 is the ninth. Reordering these steps changes
    // which name a broken layout reports, though not whether bind fails.
    missingId: {
      id = R.id.line1;
      BaselineLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      BaselineLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rbOne;
      RoundButton rbOne = rootView.findViewById(id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbThree;
      RoundButton rbThree = rootView.findViewById(id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      RoundButton rbTwo = rootView.findViewById(id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = rootView.findViewById(id);
      if (viewPage2 == null) {
        break missingId;
      }

      // All nine views are known to be non-null here. The root cast comes last, so a
      // non-LinearLayout root still fails with ClassCastException after the lookups.
      return new MineFragmentJoinOtherFamilyBinding((LinearLayout) rootView, line1, line2, rbOne,
          rbThree, rbTwo, tvOne, tvThree, tvTwo, viewPage2);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
