/*
 * Wraps the activity_third_party layout, holding its CoordinatorLayout root and one required
 * FrameLayout child. Both inflate overloads end in bind, which looks the child up and either
 * builds the binding or throws with the missing id's name.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout viewd;

  private ActivityThirdPartyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout viewd) {
    this.rootView = rootView;
    this.viewd = viewd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs. The
    // parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is not found.
    int id;
    missingId: {
      id = R.id.viewd;
      FrameLayout viewd = ViewBindings.findChildViewById(rootView, id);
      if (viewd == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new ActivityThirdPartyBinding((CoordinatorLayout) rootView, viewd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
