/*
 * Collects the views of the activity_video_extractaudio layout into one immutable holder, so
 * callers use typed fields instead of repeated ID lookups. Both inflate overloads end in bind, and
 * an already inflated root can also be passed to bind directly. bind looks up seven views in a
 * fixed order and builds the holder only when all of them exist. Otherwise it throws, naming the
 * first ID it could not find. The root must be a CoordinatorLayout, because bind casts it to that
 * type.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

/**
 * The constructor is private, so instances come only from bind, and every field points to a view
 * found under the same root.
 */
public final class ActivityVideoExtractaudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VDurationCutView cutView;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final RelativeLayout targetFormatLay;

  @NonNull
  public final TextView targetFormatText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoPlayer;

  /**
   * Stores the references as given; bind has already checked each one for null before this runs.
   */
  private ActivityVideoExtractaudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VDurationCutView cutView, @NonNull TextView saveVideo,
      @NonNull RelativeLayout targetFormatLay, @NonNull TextView targetFormatText,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull JZVideoPlayerStandardLoopVideo videoPlayer) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.saveVideo = saveVideo;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExtractaudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build the root's
    // layout params from it; any attaching is done by the addView call below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_video_extractaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExtractaudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.cut_view;
      VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.target_format_lay;
      RelativeLayout targetFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatLay == null) {
        break missingId;
      }

      id = R.id.target_format_text;
      TextView targetFormatText = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatText == null) {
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

      return new ActivityVideoExtractaudioBinding((CoordinatorLayout) rootView, cutView, saveVideo,
          targetFormatLay, targetFormatText, toolbar, tvTitle, videoPlayer);
    }
    // Reached only through a break; converts the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
