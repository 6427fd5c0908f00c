/*
 * Binds the fragment_test layout, whose root is a single TextView. inflate builds the view and
 * passes it to bind, which wraps it with no id lookup, so getRoot() and tvName refer to the same
 * view.
 */
package com.frame.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.frame.home.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private FragmentTestBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is "rootView", rather than on a
    // later cast or field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named TextView; a root of any other type throws ClassCastException
    // here.
    TextView tvName = (TextView) rootView;

    return new FragmentTestBinding((TextView) rootView, tvName);
  }
}
