/*
 * Wraps the scan dialog layout in typed fields: a close image, six text views and two buttons,
 * under a LinearLayout root. inflate reads the layout, adds it to a parent only on request, and
 * hands the root to bind, which looks up all nine children in a fixed order and builds the
 * instance through the private constructor. If any lookup returns null, bind throws with the first
 * missing id, so a caller holding an instance can use every field directly.
 */
package com.frame.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.R;

public final class DialogScanOutercourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssistant;

  /**
   * tvModify and tvShare are typed RoundButton, not TextView, so bind casts them to that class and
   * a layout declaring a different view class at those ids fails with ClassCastException.
   */
  @NonNull
  public final RoundButton tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final RoundButton tvShare;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Only stores references; it is private so bind is the only way in and every argument has
   * already been null-checked.
   */
  private DialogScanOutercourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAddress, @NonNull TextView tvAssistant, @NonNull RoundButton tvModify,
      @NonNull TextView tvName, @NonNull TextView tvOrganName, @NonNull RoundButton tvShare,
      @NonNull TextView tvSpeaker, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvAssistant = tvAssistant;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvOrganName = tvOrganName;
    this.tvShare = tvShare;
    this.tvSpeaker = tvSpeaker;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanOutercourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanOutercourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_outercourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanOutercourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in declaration order; if tvName is missing, for instance, the four views before
    // it were found, id is R.id.tvName at the break, and the remaining four are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssistant;
      TextView tvAssistant = (TextView) rootView.findViewById(id);
      if (tvAssistant == null) {
        break missingId;
      }

      id = R.id.tvModify;
      RoundButton tvModify = (RoundButton) rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = (TextView) rootView.findViewById(id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      RoundButton tvShare = (RoundButton) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = (TextView) rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = (TextView) rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      return new DialogScanOutercourseBinding((LinearLayout) rootView, ivClose, tvAddress,
          tvAssistant, tvModify, tvName, tvOrganName, tvShare, tvSpeaker, tvTimeRange);
    }
    // The name comes from the root's resources, so the message shows the id as package:type/entry
    // rather than as its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
