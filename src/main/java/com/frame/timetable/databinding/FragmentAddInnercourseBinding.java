/*
 * Binds the 11 views of fragment_add_innercourse under a FrameLayout root, following the same
 * path: inflate builds the view tree and then calls bind, which checks every id before the private
 * constructor stores the views. Several ids also appear in other bindings: contentScroll, flexBox
 * and flexBoxDate in FragmentCourseItemBinding, and the tab and title views in
 * FragmentCourseTabBinding. Each binding searches only beneath its own root, so the same id in
 * different layouts resolves to that layout's view.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.frame.timetable.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAddInnercourseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a FrameLayout; bind casts to that type, so the layout root
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView contentSetTerm;

  @NonNull
  public final DslTabLayout contentTabLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final FlexboxLayout flexBoxDate;

  /**
   * Bound and cast as a TextView, so calling code gets TextView methods through this field, not
   * ImageView ones.
   */
  @NonNull
  public final TextView ivSave;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the null checks in bind; the fields are final and never
   * change after this point.
   */
  private FragmentAddInnercourseBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull TextView contentSetTerm,
      @NonNull DslTabLayout contentTabLayout, @NonNull FrameLayout flContent,
      @NonNull FlexboxLayout flexBox, @NonNull FlexboxLayout flexBoxDate, @NonNull TextView ivSave,
      @NonNull LinearLayout llTabs, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.contentSetTerm = contentSetTerm;
    this.contentTabLayout = contentTabLayout;
    this.flContent = flContent;
    this.flexBox = flexBox;
    this.flexBoxDate = flexBoxDate;
    this.ivSave = ivSave;
    this.llTabs = llTabs;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInnercourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInnercourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if any, serves only to
    // build fitting layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_innercourse, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order contentScroll, contentSetTerm, contentTabLayout, flContent,
   * flexBox, flexBoxDate, ivSave, llTabs, rlContent, rlTitle, tvTitle; if only rlTitle is absent,
   * nine lookups succeed and the tenth break leaves id at R.id.rlTitle.
   */
  @NonNull
  public static FragmentAddInnercourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.contentScroll;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.contentSetTerm;
      TextView contentSetTerm = rootView.findViewById(id);
      if (contentSetTerm == null) {
        break missingId;
      }

      id = R.id.contentTabLayout;
      DslTabLayout contentTabLayout = rootView.findViewById(id);
      if (contentTabLayout == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.flexBoxDate;
      FlexboxLayout flexBoxDate = rootView.findViewById(id);
      if (flexBoxDate == null) {
        break missingId;
      }

      id = R.id.ivSave;
      TextView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; a root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new FragmentAddInnercourseBinding((FrameLayout) rootView, contentScroll, contentSetTerm,
          contentTabLayout, flContent, flexBox, flexBoxDate, ivSave, llTabs, rlContent, rlTitle,
          tvTitle);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
