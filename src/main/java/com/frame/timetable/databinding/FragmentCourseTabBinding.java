/*
 * Binds the nine views of fragment_course_tab under a FrameLayout root: a title row with three
 * ImageViews, a term TextView, the tab views and a ViewPager2. As in the other bindings, inflate
 * builds the view tree and passes its root to bind, which looks up each id in turn and builds the
 * binding only when all are present. Its ids overlap with those in FragmentAddInnercourseBinding
 * and FragmentChildCourseBinding, but the lookups are confined to this layout's own root.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.frame.timetable.R;

public final class FragmentCourseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * addOrExpand, menuCourse and next are all bound as ImageView; this class attaches no click
   * handling to them.
   */
  @NonNull
  public final ImageView addOrExpand;

  @NonNull
  public final TextView contentSetTerm;

  @NonNull
  public final DslTabLayout contentTabLayout;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ImageView menuCourse;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only looked up here; no adapter or page callback is set on the pager in this class.
   */
  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private FragmentCourseTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView addOrExpand,
      @NonNull TextView contentSetTerm, @NonNull DslTabLayout contentTabLayout,
      @NonNull LinearLayout llTabs, @NonNull ImageView menuCourse, @NonNull ImageView next,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.addOrExpand = addOrExpand;
    this.contentSetTerm = contentSetTerm;
    this.contentTabLayout = contentTabLayout;
    this.llTabs = llTabs;
    this.menuCourse = menuCourse;
    this.next = next;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root gets no layout params from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent; parent is used
    // only to build layout params that match its type.
    View root = inflater.inflate(R.layout.fragment_course_tab, parent, false);
    // attachToParent true with a null parent would fail at addView, so callers must pair it with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from addOrExpand to viewPage2; if only viewPage2 is absent, eight lookups succeed
   * and the last break leaves id at R.id.viewPage2, which then names that view in the message.
   */
  @NonNull
  public static FragmentCourseTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addOrExpand;
      ImageView addOrExpand = rootView.findViewById(id);
      if (addOrExpand == null) {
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

      id = R.id.llTabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.menuCourse;
      ImageView menuCourse = rootView.findViewById(id);
      if (menuCourse == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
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

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = rootView.findViewById(id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException after the lookups.
      return new FragmentCourseTabBinding((FrameLayout) rootView, addOrExpand, contentSetTerm,
          contentTabLayout, llTabs, menuCourse, next, rlContent, rlTitle, viewPage2);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName gives
    // that view's readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
