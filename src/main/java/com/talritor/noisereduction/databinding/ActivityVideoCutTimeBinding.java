/*
 * Binds the activity_video_cut_time layout to seven required children under a CoordinatorLayout
 * root, including the app's VDurationCutView and JZVideoPlayerStandardLoopVideo views. inflate
 * inflates the layout detached, attaches it if asked, and passes the root to bind. bind resolves
 * the ids in declaration order and returns the binding, or throws a NullPointerException naming
 * the first id not found.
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
import com.talritor.noisereduction.view.VDurationCutView;

public final class ActivityVideoCutTimeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionExport;

  @NonNull
  public final VDurationCutView cutView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoPlayer;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * Only bind calls this constructor, after all seven lookups succeed, so every field it sets is
   * non-null.
   */
  private ActivityVideoCutTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionExport, @NonNull VDurationCutView cutView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTi, @NonNull TextView tvTitle,
      @NonNull JZVideoPlayerStandardLoopVideo videoPlayer, @NonNull FrameLayout viewAd) {
    this.rootView = rootView;
    this.actionExport = actionExport;
    this.cutView = cutView;
    this.toolbar = toolbar;
    this.tvTi = tvTi;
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
  public static ActivityVideoCutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root rather than the
    // parent, which the cast and lookups in bind rely on.
    View root = inflater.inflate(R.layout.activity_video_cut_time, parent, false);
    // A null parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is not found.
    int id;
    // Example: if cut_view and viewAd are both missing, id is left at cut_view's constant and the
    // message names cut_view, because viewAd is never reached.
    missingId: {
      id = R.id.action_export;
      TextView actionExport = ViewBindings.findChildViewById(rootView, id);
      if (actionExport == null) {
        break missingId;
      }

      id = R.id.cut_view;
      // Custom view types come back through an unchecked generic cast, so a different view class
      // at cut_view throws ClassCastException here rather than reporting a missing id.
      VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTi;
      TextView tvTi = ViewBindings.findChildViewById(rootView, id);
      if (tvTi == null) {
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

      // Casting the root to CoordinatorLayout throws ClassCastException for any other root type,
      // even with all children present.
      return new ActivityVideoCutTimeBinding((CoordinatorLayout) rootView, actionExport, cutView,
          toolbar, tvTi, tvTitle, videoPlayer, viewAd);
    }
    // The message ends with the resolved name, for example id/cut_view, instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
