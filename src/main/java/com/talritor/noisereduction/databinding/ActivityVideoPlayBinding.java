/*
 * Gives typed access to the root LinearLayout and fourteen child views of the activity_video_play
 * layout, so callers avoid their own id lookups and casts. Both inflate overloads end in bind,
 * which looks up every child by id once and passes them to the private constructor. If a required
 * child is absent, bind throws before any instance exists, so a binding object always holds
 * non-null references for all fields.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curFormat;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final RelativeLayout frameLay;

  @NonNull
  public final TextView immediatelyConvertBtn;

  @NonNull
  public final RelativeLayout resolutionLay;

  @NonNull
  public final RecyclerView rlVideo;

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
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null; the constructor just stores the references.
   */
  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull TextView curFormat,
      @NonNull RelativeLayout fileNameLay, @NonNull RelativeLayout frameLay,
      @NonNull TextView immediatelyConvertBtn, @NonNull RelativeLayout resolutionLay,
      @NonNull RecyclerView rlVideo, @NonNull RelativeLayout targetFormatLay,
      @NonNull TextView targetFormatText, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView videoFrame, @NonNull TextView videoName, @NonNull TextView videoResolution,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.curFormat = curFormat;
    this.fileNameLay = fileNameLay;
    this.frameLay = frameLay;
    this.immediatelyConvertBtn = immediatelyConvertBtn;
    this.resolutionLay = resolutionLay;
    this.rlVideo = rlVideo;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoFrame = videoFrame;
    this.videoName = videoName;
    this.videoResolution = videoResolution;
    this.videoView = videoView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes have no parent to build layout
   * params from, and the view stays detached; the caller must add getRoot() to a hierarchy or set
   * it as content.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create matching layout params. attachToRoot
    // stays false so that attaching happens only through the explicit addView below, and so
    // inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // Calling with attachToParent true requires a non-null parent; with a null parent this branch
    // calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Each step assigns id before it searches, so on a break id still names the view that was not
    // found. If several views are missing, only the first in this order is reported; for example,
    // cur_format is checked before file_name_lay.
    missingId: {
      id = R.id.cur_format;
      // findChildViewById searches the children of rootView and their descendants. The declared
      // variable type fixes the cast, so a view with this id but a different class throws
      // ClassCastException here.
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

      id = R.id.rl_video;
      RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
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
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException, even after all fourteen lookups succeed.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, curFormat, fileNameLay,
          frameLay, immediatelyConvertBtn, resolutionLay, rlVideo, targetFormatLay,
          targetFormatText, toolbar, tvTitle, videoFrame, videoName, videoResolution, videoView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view (for
    // example …:id/tv_title) rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
