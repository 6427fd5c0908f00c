/*
 * Wraps the timetable_dialog_menu_more layout, whose LinearLayout root holds a RoundButton and a
 * RecyclerView. inflate loads the layout and passes its root to bind, which looks up both ids and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.frame.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.timetable.R;

public final class TimetableDialogMenuMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton rbOk;

  @NonNull
  public final RecyclerView rvItems;

  private TimetableDialogMenuMoreBinding(@NonNull LinearLayout rootView, @NonNull RoundButton rbOk,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rbOk = rbOk;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableDialogMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableDialogMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timetable_dialog_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableDialogMenuMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rbOk is checked before rvItems, so if both are missing the message names rbOk.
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

      // The root itself must be a LinearLayout. Any other type fails this cast, and it does so
      // only after both children were found.
      return new TimetableDialogMenuMoreBinding((LinearLayout) rootView, rbOk, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
