/*
 * Binds the activity_main layout, a LinearLayout root holding fourteen views: the btnVip image,
 * the llTitle row and twelve entries. The twelve are seven text views and five linear layouts for
 * the audio, stereo and video actions. inflate creates the tree from the layout resource and
 * passes it to bind, the single place where the holder is built. bind resolves the views in
 * declaration order and either returns a holder whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find. getRoot hands back the LinearLayout
 * for use as content or for adding to a container.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Holds only final references, so a binding is fixed to the one view tree it was built from; a new
 * inflate or bind is needed for another tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView viewAudioCoding;

  @NonNull
  public final LinearLayout viewAudioNoiseReduction;

  @NonNull
  public final TextView viewAudioStep;

  @NonNull
  public final LinearLayout viewNoiseReduction;

  @NonNull
  public final TextView viewStereo;

  @NonNull
  public final TextView viewStereoSeparation;

  @NonNull
  public final TextView viewStereoSynthesis;

  @NonNull
  public final TextView viewVideoAddAudio;

  @NonNull
  public final LinearLayout viewVideoCutTime;

  @NonNull
  public final LinearLayout viewVideoExtractAudio;

  @NonNull
  public final TextView viewVideoFormat;

  @NonNull
  public final TextView viewVideoStep;

  /**
   * Takes the root plus fourteen views in the same order bind finds them; only bind calls it, so
   * none of the arguments can be null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVip,
      @NonNull LinearLayout llTitle, @NonNull TextView viewAudioCoding,
      @NonNull LinearLayout viewAudioNoiseReduction, @NonNull TextView viewAudioStep,
      @NonNull LinearLayout viewNoiseReduction, @NonNull TextView viewStereo,
      @NonNull TextView viewStereoSeparation, @NonNull TextView viewStereoSynthesis,
      @NonNull TextView viewVideoAddAudio, @NonNull LinearLayout viewVideoCutTime,
      @NonNull LinearLayout viewVideoExtractAudio, @NonNull TextView viewVideoFormat,
      @NonNull TextView viewVideoStep) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.llTitle = llTitle;
    this.viewAudioCoding = viewAudioCoding;
    this.viewAudioNoiseReduction = viewAudioNoiseReduction;
    this.viewAudioStep = viewAudioStep;
    this.viewNoiseReduction = viewNoiseReduction;
    this.viewStereo = viewStereo;
    this.viewStereoSeparation = viewStereoSeparation;
    this.viewStereoSynthesis = viewStereoSynthesis;
    this.viewVideoAddAudio = viewVideoAddAudio;
    this.viewVideoCutTime = viewVideoCutTime;
    this.viewVideoExtractAudio = viewVideoExtractAudio;
    this.viewVideoFormat = viewVideoFormat;
    this.viewVideoStep = viewVideoStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the tree is built first; when the flag is
    // true the root is added to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // failed; a missing btn_vip stops bind before the other thirteen are searched.
      id = R.id.btn_vip;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // A mistyped view fails differently from a missing one: if ll_title belonged to a view that
      // is not a LinearLayout, this assignment throws ClassCastException rather than reaching the
      // missing-id report.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.viewAudioCoding;
      TextView viewAudioCoding = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioCoding == null) {
        break missingId;
      }

      id = R.id.viewAudioNoiseReduction;
      LinearLayout viewAudioNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioNoiseReduction == null) {
        break missingId;
      }

      id = R.id.viewAudioStep;
      TextView viewAudioStep = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioStep == null) {
        break missingId;
      }

      id = R.id.viewNoiseReduction;
      LinearLayout viewNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (viewNoiseReduction == null) {
        break missingId;
      }

      id = R.id.viewStereo;
      TextView viewStereo = ViewBindings.findChildViewById(rootView, id);
      if (viewStereo == null) {
        break missingId;
      }

      id = R.id.viewStereoSeparation;
      TextView viewStereoSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewStereoSeparation == null) {
        break missingId;
      }

      id = R.id.viewStereoSynthesis;
      TextView viewStereoSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (viewStereoSynthesis == null) {
        break missingId;
      }

      id = R.id.viewVideoAddAudio;
      TextView viewVideoAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoAddAudio == null) {
        break missingId;
      }

      id = R.id.viewVideoCutTime;
      LinearLayout viewVideoCutTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCutTime == null) {
        break missingId;
      }

      id = R.id.viewVideoExtractAudio;
      LinearLayout viewVideoExtractAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoExtractAudio == null) {
        break missingId;
      }

      id = R.id.viewVideoFormat;
      TextView viewVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFormat == null) {
        break missingId;
      }

      id = R.id.viewVideoStep;
      TextView viewVideoStep = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStep == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast then requires the root passed
      // to bind to be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityMainBinding((LinearLayout) rootView, btnVip, llTitle, viewAudioCoding,
          viewAudioNoiseReduction, viewAudioStep, viewNoiseReduction, viewStereo,
          viewStereoSeparation, viewStereoSynthesis, viewVideoAddAudio, viewVideoCutTime,
          viewVideoExtractAudio, viewVideoFormat, viewVideoStep);
    }
    // Uses the resource id, not the field name, in the message. If every view through
    // viewVideoFormat is found and viewVideoStep is not, id is R.id.viewVideoStep and the message
    // ends in package:id/viewVideoStep. A missing llTitle would likewise appear as ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
