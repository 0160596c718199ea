/*
 * Binds the activity_video_add_audio layout to fifteen typed child references under a
 * CoordinatorLayout root, and every one of them is required. Callers either inflate the layout,
 * which then calls bind, or call bind directly on a root that is already inflated. bind looks the
 * ids up one at a time in a fixed order. It returns a fully populated binding only when all of
 * them are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityVideoAddAudioBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, so callers get the
   * CoordinatorLayout type rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView imAddAudio;

  @NonNull
  public final AppCompatSeekBar prossStep;

  @NonNull
  public final AppCompatSeekBar prossStepVideo;

  @NonNull
  public final RelativeLayout rlTile;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolAudio;

  @NonNull
  public final TextView tvVolVideo;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoPlayer;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final LinearLayout viewAudioVol;

  @NonNull
  public final LinearLayout viewVideoVol;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityVideoAddAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView imAddAudio, @NonNull AppCompatSeekBar prossStep,
      @NonNull AppCompatSeekBar prossStepVideo, @NonNull RelativeLayout rlTile,
      @NonNull TextView saveVideo, @NonNull Toolbar toolbar, @NonNull TextView tvAudioName,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvVolAudio,
      @NonNull TextView tvVolVideo, @NonNull JZVideoPlayerStandardLoopVideo videoPlayer,
      @NonNull FrameLayout viewAd, @NonNull LinearLayout viewAudioVol,
      @NonNull LinearLayout viewVideoVol) {
    this.rootView = rootView;
    this.imAddAudio = imAddAudio;
    this.prossStep = prossStep;
    this.prossStepVideo = prossStepVideo;
    this.rlTile = rlTile;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.tvAudioName = tvAudioName;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvVolAudio = tvVolAudio;
    this.tvVolVideo = tvVolVideo;
    this.videoPlayer = videoPlayer;
    this.viewAd = viewAd;
    this.viewAudioVol = viewAudioVol;
    this.viewVideoVol = viewVideoVol;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return the parent instead of the
    // layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_add_audio, parent, false);
    // A null parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is not found.
    int id;
    // Lookups run in field order, so when several ids are missing the message names the one
    // checked first. For example, with both saveVideo and toolbar absent, it reports saveVideo.
    missingId: {
      id = R.id.imAddAudio;
      TextView imAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAddAudio == null) {
        break missingId;
      }

      id = R.id.prossStep;
      AppCompatSeekBar prossStep = ViewBindings.findChildViewById(rootView, id);
      if (prossStep == null) {
        break missingId;
      }

      id = R.id.prossStepVideo;
      AppCompatSeekBar prossStepVideo = ViewBindings.findChildViewById(rootView, id);
      if (prossStepVideo == null) {
        break missingId;
      }

      id = R.id.rlTile;
      RelativeLayout rlTile = ViewBindings.findChildViewById(rootView, id);
      if (rlTile == null) {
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

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This id is snake case, tv_title, while its neighbours are camel case, so renaming it in
      // the layout means changing this constant.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolAudio;
      TextView tvVolAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVolAudio == null) {
        break missingId;
      }

      id = R.id.tvVolVideo;
      TextView tvVolVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVolVideo == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The result is checked only against null. A view of another type at this id fails with
      // ClassCastException at this assignment, instead of producing the missing-view message.
      JZVideoPlayerStandardLoopVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewAudioVol;
      LinearLayout viewAudioVol = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioVol == null) {
        break missingId;
      }

      id = R.id.viewVideoVol;
      LinearLayout viewVideoVol = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoVol == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; bind on any other root throws
      // ClassCastException even when every child is present.
      return new ActivityVideoAddAudioBinding((CoordinatorLayout) rootView, imAddAudio, prossStep,
          prossStepVideo, rlTile, saveVideo, toolbar, tvAudioName, tvText, tvTitle, tvVolAudio,
          tvVolVideo, videoPlayer, viewAd, viewAudioVol, viewVideoVol);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // in, for example, com.talritor.noisereduction:id/imAddAudio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
