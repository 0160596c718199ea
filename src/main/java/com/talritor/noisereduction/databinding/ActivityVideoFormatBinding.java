/*
 * Holds the fourteen views of the activity_video_format layout, found once and exposed as final
 * fields. inflate creates the view tree and passes its root to bind. bind resolves each required
 * ID under that root in declaration order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. Success yields a holder whose root is cast to
 * LinearLayout.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.utils.JZVideoPlayerStandardLoopVideo;

/**
 * Every public field is non-null because bind calls the constructor only after all fourteen
 * lookups succeed.
 */
public final class ActivityVideoFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curFormat;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final RelativeLayout frameLay;

  /**
   * Declared as a TextView even though the ID reads like a button; callers attach click handling
   * to a TextView here.
   */
  @NonNull
  public final TextView immediatelyConvertBtn;

  @NonNull
  public final RelativeLayout resolutionLay;

  @NonNull
  public final RelativeLayout targetFormatLay;

  @NonNull
  public final TextView targetFormatText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoFrame;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoResolution;

  @NonNull
  public final JZVideoPlayerStandardLoopVideo videoView;

  /**
   * Performs no checks of its own; it relies on bind to pass only non-null views and a
   * LinearLayout root.
   */
  private ActivityVideoFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView curFormat,
      @NonNull RelativeLayout fileNameLay, @NonNull RelativeLayout frameLay,
      @NonNull TextView immediatelyConvertBtn, @NonNull RelativeLayout resolutionLay,
      @NonNull RelativeLayout targetFormatLay, @NonNull TextView targetFormatText,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView videoFrame,
      @NonNull TextView videoName, @NonNull TextView videoResolution,
      @NonNull JZVideoPlayerStandardLoopVideo videoView) {
    this.rootView = rootView;
    this.curFormat = curFormat;
    this.fileNameLay = fileNameLay;
    this.frameLay = frameLay;
    this.immediatelyConvertBtn = immediatelyConvertBtn;
    this.resolutionLay = resolutionLay;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoFrame = videoFrame;
    this.videoName = videoName;
    this.videoResolution = videoResolution;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: it delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; passing parent only supplies layout params, and the
    // addView below does the attaching when it was requested.
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFormatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block,
    // with id left holding the failing ID; for example, if frame_lay is absent, cur_format and
    // file_name_lay are found, the block is left, and frame_lay is reported.
    missingId: {
      id = R.id.cur_format;
      TextView curFormat = ViewBindings.findChildViewById(rootView, id);
      if (curFormat == null) {
        break missingId;
      }

      id = R.id.file_name_lay;
      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      RelativeLayout frameLay = ViewBindings.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.immediately_convert_btn;
      TextView immediatelyConvertBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConvertBtn == null) {
        break missingId;
      }

      id = R.id.resolution_lay;
      RelativeLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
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

      id = R.id.video_frame;
      TextView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_resolution;
      TextView videoResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoResolution == null) {
        break missingId;
      }

      id = R.id.videoView;
      JZVideoPlayerStandardLoopVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityVideoFormatBinding((LinearLayout) rootView, curFormat, fileNameLay,
          frameLay, immediatelyConvertBtn, resolutionLay, targetFormatLay, targetFormatText, toolbar,
          tvTitle, videoFrame, videoName, videoResolution, videoView);
    }
    // Runs only after a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
