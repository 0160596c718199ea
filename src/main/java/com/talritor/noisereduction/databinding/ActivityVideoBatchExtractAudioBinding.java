/*
 * Binds the activity_video_batch_extract_audio layout to fifteen required child views under a
 * CoordinatorLayout root: five RelativeLayout and TextView pairs, a RecyclerView, a Toolbar and
 * three more TextViews. Both inflate overloads inflate the layout detached and hand the root to
 * bind. bind resolves each id in turn and builds the binding only once all fifteen are found. A
 * missing id ends the lookup early with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityVideoBatchExtractAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bitRateLay;

  @NonNull
  public final TextView bitRateText;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView immediatelyConvertBtn;

  /**
   * The view is only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlVideo;

  @NonNull
  public final RelativeLayout samplingRateLay;

  @NonNull
  public final TextView samplingRateText;

  @NonNull
  public final RelativeLayout soundTrackLay;

  @NonNull
  public final TextView soundTrackText;

  @NonNull
  public final RelativeLayout targetFormatLay;

  @NonNull
  public final TextView targetFormatText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is reached only from bind after every lookup has succeeded, so each public
   * field is non-null, and being final it can never be pointed at another view.
   */
  private ActivityVideoBatchExtractAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bitRateLay, @NonNull TextView bitRateText,
      @NonNull RelativeLayout fileNameLay, @NonNull TextView fileNameText,
      @NonNull TextView immediatelyConvertBtn, @NonNull RecyclerView rlVideo,
      @NonNull RelativeLayout samplingRateLay, @NonNull TextView samplingRateText,
      @NonNull RelativeLayout soundTrackLay, @NonNull TextView soundTrackText,
      @NonNull RelativeLayout targetFormatLay, @NonNull TextView targetFormatText,
      @NonNull Toolbar toolbar, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bitRateLay = bitRateLay;
    this.bitRateText = bitRateText;
    this.fileNameLay = fileNameLay;
    this.fileNameText = fileNameText;
    this.immediatelyConvertBtn = immediatelyConvertBtn;
    this.rlVideo = rlVideo;
    this.samplingRateLay = samplingRateLay;
    this.samplingRateText = samplingRateText;
    this.soundTrackLay = soundTrackLay;
    this.soundTrackText = soundTrackText;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root bind was given, typed as CoordinatorLayout through a covariant override
   * of ViewBinding's View-returning getRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBatchExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the root's XML layout
    // params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBatchExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the layout root; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_batch_extract_audio, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBatchExtractAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is not found.
    int id;
    // Ids here are snake case and feed camel-case fields, for example bit_rate_lay into
    // bitRateLay. The first absent id in this order is the one reported.
    missingId: {
      id = R.id.bit_rate_lay;
      RelativeLayout bitRateLay = ViewBindings.findChildViewById(rootView, id);
      if (bitRateLay == null) {
        break missingId;
      }

      id = R.id.bit_rate_text;
      TextView bitRateText = ViewBindings.findChildViewById(rootView, id);
      if (bitRateText == null) {
        break missingId;
      }

      id = R.id.file_name_lay;
      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.immediately_convert_btn;
      TextView immediatelyConvertBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConvertBtn == null) {
        break missingId;
      }

      id = R.id.rl_video;
      // findChildViewById searches below the root, not the root itself, so an id placed on the
      // CoordinatorLayout would count as missing.
      RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sampling_rate_lay;
      RelativeLayout samplingRateLay = ViewBindings.findChildViewById(rootView, id);
      if (samplingRateLay == null) {
        break missingId;
      }

      id = R.id.sampling_rate_text;
      TextView samplingRateText = ViewBindings.findChildViewById(rootView, id);
      if (samplingRateText == null) {
        break missingId;
      }

      id = R.id.sound_track_lay;
      RelativeLayout soundTrackLay = ViewBindings.findChildViewById(rootView, id);
      if (soundTrackLay == null) {
        break missingId;
      }

      id = R.id.sound_track_text;
      TextView soundTrackText = ViewBindings.findChildViewById(rootView, id);
      if (soundTrackText == null) {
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

      // R.id.toolbar is an app-wide constant shared with other bindings, but only this layout's
      // tree is searched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbours share a type,
      // so a swap such as bitRateText with fileNameText would still compile and bind the wrong
      // views.
      return new ActivityVideoBatchExtractAudioBinding((CoordinatorLayout) rootView, bitRateLay,
          bitRateText, fileNameLay, fileNameText, immediatelyConvertBtn, rlVideo, samplingRateLay,
          samplingRateText, soundTrackLay, soundTrackText, targetFormatLay, targetFormatText,
          toolbar, tvText, tvTitle);
    }
    // Reached only through a break, so id still holds the constant that failed, rendered here as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
