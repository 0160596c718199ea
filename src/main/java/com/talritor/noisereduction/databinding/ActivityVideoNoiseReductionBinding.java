/*
 * Binds the five views of the activity_video_noise_reduction layout, a CoordinatorLayout root,
 * into one holder. inflate produces the root and delegates to bind. bind looks up each required
 * view and builds the holder only if none is missing. Otherwise it reports the first missing ID by
 * its resource name.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.utils.JZVideoPlayerStandardLoopVideo;

/**
 * Instances come only from bind, so each field is a non-null view under the stored root.
 */
public final class ActivityVideoNoiseReductionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoPlayer;

  @NonNull
  public final FrameLayout viewAd;

  private ActivityVideoNoiseReductionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView saveVideo, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull JZVideoPlayerStandardLoopVideo videoPlayer, @NonNull FrameLayout viewAd) {
    this.rootView = rootView;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoNoiseReductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_noise_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNoiseReductionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves id holding the missing view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      JZVideoPlayerStandardLoopVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityVideoNoiseReductionBinding((CoordinatorLayout) rootView, saveVideo,
          toolbar, tvTitle, videoPlayer, viewAd);
    }
    // Only reachable by a break; resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
