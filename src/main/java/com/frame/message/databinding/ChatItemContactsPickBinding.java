/*
 * Binds the contacts-pick row layout to typed references for its civHeader avatar, givSelect
 * image, rbRoleName button, rlUser container and tvName text. Both inflate overloads build the
 * view tree and pass it to bind, which looks up every child by id once and builds the instance.
 * bind also works on a tree inflated elsewhere. All fields are final, so a binding always points
 * at the views found in that one tree.
 */
package com.frame.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilin.ui.textview.RoundButton;
import com.frame.common.ui.view.GeneralImageView;
import com.frame.message.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemContactsPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final GeneralImageView givSelect;

  @NonNull
  public final RoundButton rbRoleName;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvName;

  private ChatItemContactsPickBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull GeneralImageView givSelect,
      @NonNull RoundButton rbRoleName, @NonNull RelativeLayout rlUser, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.givSelect = givSelect;
    this.rbRoleName = rbRoleName;
    this.rlUser = rlUser;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemContactsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get LayoutParams of the parent's type, while attachToRoot stays
   * false so the returned view is the row itself; addView attaches it only on request. With
   * attachToParent true, parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static ChatItemContactsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_contacts_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemContactsPickBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be named below.
    int id;
    // The first null lookup breaks out here, so only the first absent id in this order is
    // reported.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.givSelect;
      GeneralImageView givSelect = rootView.findViewById(id);
      if (givSelect == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ChatItemContactsPickBinding((RelativeLayout) rootView, civHeader, givSelect,
          rbRoleName, rlUser, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
