/*
 * Binds the activity_feed_back layout to typed fields. inflate turns the layout resource into a
 * view tree and hands it to bind. bind looks up the toolbar, banner container, text entry and
 * submit button by id, and builds the holder only when all four are found. The holder keeps the
 * CoordinatorLayout root, which getRoot returns so it can be set as content or added to a parent.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talritor.noisereduction.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBannerContainer;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null because bind
   * checks each lookup first.
   */
  private ActivityFeedBackBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer, @NonNull EditText viewFeed,
      @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewBannerContainer = viewBannerContainer;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; adding is done below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBannerContainer;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, since
      // bind never checks its type.
      return new ActivityFeedBackBinding((CoordinatorLayout) rootView, toolbar,
          viewBannerContainer, viewFeed, viewSubmit);
    }
    // Reached only after a null lookup; if viewFeed is missing, id still holds R.id.viewFeed and
    // the message ends in a name of the form package:id/viewFeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
