/*
 * Binds the activity_video_step layout: a CoordinatorLayout root holding a seek bar, two text
 * labels, a toolbar, a title, a project-specific video player and a FrameLayout. Inflation always
 * goes through bind, which checks each child is present before building the immutable binding.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.utils.JZVideoPlayerStandardLoopVideo;

public final class ActivityVideoStepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatSeekBar prossStep;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoPlayer;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * Reached only from bind, after all seven child lookups have returned non-null.
   */
  private ActivityVideoStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatSeekBar prossStep, @NonNull TextView saveVideo, @NonNull Toolbar toolbar,
      @NonNull TextView tvStep, @NonNull TextView tvTitle,
      @NonNull JZVideoPlayerStandardLoopVideo videoPlayer, @NonNull FrameLayout viewAd) {
    this.rootView = rootView;
    this.prossStep = prossStep;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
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
  public static ActivityVideoStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and its root layout_ attributes get no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching is done only by
    // the addView below, and only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in a fixed order starting with prossStep; the first missing one ends the block,
    // and its id is what the error reports.
    missingId: {
      id = R.id.prossStep;
      AppCompatSeekBar prossStep = ViewBindings.findChildViewById(rootView, id);
      if (prossStep == null) {
        break missingId;
      }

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

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The generic lookup is cast to JZVideoPlayerStandardLoopVideo; a view with this id of
      // another class fails with ClassCastException, not the missing-view error.
      JZVideoPlayerStandardLoopVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The root cast expects a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityVideoStepBinding((CoordinatorLayout) rootView, prossStep, saveVideo,
          toolbar, tvStep, tvTitle, videoPlayer, viewAd);
    }
    // id still holds the value from the failed step, so the resource name matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
