/*
 * Wraps the dialog_video_check layout, whose LinearLayout root has no child views that need an ID.
 * bind only checks the root for null and stores it, so getRoot is the only thing the binding
 * provides.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritor.noisereduction.R;

public final class DialogVideoCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogVideoCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no children to look up, so the checks are only for null and for the LinearLayout
   * cast.
   */
  @NonNull
  public static DialogVideoCheckBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the layout's root element is not a LinearLayout.
    return new DialogVideoCheckBinding((LinearLayout) rootView);
  }
}
