/*
 * Wraps the b_emty layout, whose binding holds only the root RelativeLayout because no child views
 * are looked up.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritor.noisereduction.R;

public final class BEmtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BEmtyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BEmtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BEmtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.b_emty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BEmtyBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since there are no child lookups; a null root fails
    // at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    return new BEmtyBinding((RelativeLayout) rootView);
  }
}
