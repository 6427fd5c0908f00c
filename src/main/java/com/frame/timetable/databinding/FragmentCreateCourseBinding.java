/*
 * Gives typed access to the FrameLayout root and seven required descendants of the
 * fragment_create_course layout, among them a RecyclerView, a WheelView and a RoundButton. inflate
 * builds the tree and passes its root to bind. bind finds every descendant by id in a fixed order
 * and builds the binding, or throws a NullPointerException naming the first absent one. getRoot
 * returns the same root bind received.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class FragmentCreateCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseAddRecy;

  @NonNull
  public final TextView courseAddRecyTips;

  @NonNull
  public final WheelView courseAddWheel;

  @NonNull
  public final TextView courseAddWheelTips;

  @NonNull
  public final RoundButton next;

  @NonNull
  public final FrameLayout nextLl;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Reached only from bind once all seven lookups returned non-null, so no public field is ever
   * null.
   */
  private FragmentCreateCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseAddRecy, @NonNull TextView courseAddRecyTips,
      @NonNull WheelView courseAddWheel, @NonNull TextView courseAddWheelTips,
      @NonNull RoundButton next, @NonNull FrameLayout nextLl,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.courseAddRecy = courseAddRecy;
    this.courseAddRecyTips = courseAddRecyTips;
    this.courseAddWheel = courseAddWheel;
    this.courseAddWheelTips = courseAddWheelTips;
    this.next = next;
    this.nextLl = nextLl;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // needs; addView then attaches it and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_create_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants; the first null breaks out with id left
    // on that lookup, so a missing next_ll is reported while rlContent is never searched.
    missingId: {
      id = R.id.courseAdd_Recy;
      RecyclerView courseAddRecy = rootView.findViewById(id);
      if (courseAddRecy == null) {
        break missingId;
      }

      id = R.id.courseAdd_Recy_tips;
      TextView courseAddRecyTips = rootView.findViewById(id);
      if (courseAddRecyTips == null) {
        break missingId;
      }

      id = R.id.courseAdd_wheel;
      WheelView courseAddWheel = rootView.findViewById(id);
      if (courseAddWheel == null) {
        break missingId;
      }

      id = R.id.courseAdd_wheel_tips;
      TextView courseAddWheelTips = rootView.findViewById(id);
      if (courseAddWheelTips == null) {
        break missingId;
      }

      id = R.id.next;
      RoundButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_ll;
      FrameLayout nextLl = rootView.findViewById(id);
      if (nextLl == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      return new FragmentCreateCourseBinding((FrameLayout) rootView, courseAddRecy,
          courseAddRecyTips, courseAddWheel, courseAddWheelTips, next, nextLl, rlContent);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
