/*
 * Binds manager_ai_list_empty, a LinearLayout holding two ImageViews, ivAddTask and
 * ivAddTimeTable. inflate builds the tree from R.layout.manager_ai_list_empty and passes its root
 * to bind. bind finds both images by id and throws NullPointerException naming the first one
 * missing. getRoot() returns the LinearLayout.
 */
package com.frame.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.manager.R;

public final class ManagerAiListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddTask;

  @NonNull
  public final ImageView ivAddTimeTable;

  /**
   * Private, so instances come only from bind with both images already found.
   */
  private ManagerAiListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddTask,
      @NonNull ImageView ivAddTimeTable) {
    this.rootView = rootView;
    this.ivAddTask = ivAddTask;
    this.ivAddTimeTable = ivAddTimeTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerAiListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerAiListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's LinearLayout and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.manager_ai_list_empty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerAiListEmptyBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    // ivAddTask is checked before ivAddTimeTable, so when both are absent the error names
    // ivAddTask.
    missingId: {
      id = R.id.ivAddTask;
      ImageView ivAddTask = (ImageView) rootView.findViewById(id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.ivAddTimeTable;
      ImageView ivAddTimeTable = (ImageView) rootView.findViewById(id);
      if (ivAddTimeTable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ManagerAiListEmptyBinding((LinearLayout) rootView, ivAddTask, ivAddTimeTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
