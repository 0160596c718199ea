/*
 * Binds the activity_splash layout, whose ConstraintLayout root doubles as the clSp field, to a
 * FrameLayout container and an app-name TextView. bind takes clSp straight from the root, then
 * looks up the two children by ID. It throws NullPointerException naming the first one missing.
 * inflate only builds the tree and forwards it to bind.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and clSp are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clSp;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvAppName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSp,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.clSp = clSp;
    this.splashContainer = splashContainer;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the cl_sp view
      ConstraintLayout clSp = (ConstraintLayout) rootView;

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same instance already held as
      // clSp.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clSp, splashContainer,
          tvAppName);
    }
    // Only the two child lookups can break to here, so id is always splash_container or
    // tv_app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
