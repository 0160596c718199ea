/*
 * Wraps the activity_audio_play layout so callers reach its views through fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds sixteen child views by id and stores them, with the root, in final fields. As a result, an
 * instance either holds every view or is never created, because a layout lacking any of those ids
 * makes bind throw. getRoot returns the CoordinatorLayout root captured at bind time.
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

/**
 * Holds view references only, with no listeners or mutable state beyond what bind captured.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to CoordinatorLayout; it is what getRoot
   * returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from its bind lookup (for example,
   * bitRateLay from R.id.bit_rate_lay), so none is null after construction.
   */
  @NonNull
  public final RelativeLayout bitRateLay;

  @NonNull
  public final TextView bitRateText;

  @NonNull
  public final TextView curFormat;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView immediatelyConvertBtn;

  /**
   * Bound from R.id.rl_video and declared as RecyclerView, so the view under that id must be a
   * RecyclerView or a subclass, or the assignment in bind throws ClassCastException.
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
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling this.
   */
  private ActivityAudioPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bitRateLay, @NonNull TextView bitRateText,
      @NonNull TextView curFormat, @NonNull RelativeLayout fileNameLay,
      @NonNull TextView fileNameText, @NonNull TextView immediatelyConvertBtn,
      @NonNull RecyclerView rlVideo, @NonNull RelativeLayout samplingRateLay,
      @NonNull TextView samplingRateText, @NonNull RelativeLayout soundTrackLay,
      @NonNull TextView soundTrackText, @NonNull RelativeLayout targetFormatLay,
      @NonNull TextView targetFormatText, @NonNull Toolbar toolbar, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bitRateLay = bitRateLay;
    this.bitRateText = bitRateText;
    this.curFormat = curFormat;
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
   * Satisfies ViewBinding by returning the stored root; no lookup happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies LayoutParams. The
    // attach is done explicitly below, which keeps root pointing at the layout's own root rather
    // than at the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing an id throws after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up the sixteen required views in a fixed order and returns a binding only when all are
   * found; the first absent one ends the search.
   */
  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id set to the failed
    // lookup. For example, if bit_rate_lay and bit_rate_text are found but cur_format is not, id
    // is R.id.cur_format when control reaches the throw.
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

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityAudioPlayBinding((CoordinatorLayout) rootView, bitRateLay, bitRateText,
          curFormat, fileNameLay, fileNameText, immediatelyConvertBtn, rlVideo, samplingRateLay,
          samplingRateText, soundTrackLay, soundTrackText, targetFormatLay, targetFormatText,
          toolbar, tvText, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name, so the message names the view, for example one ending in
    // id/cur_format.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view, so a layout that drops a required id fails
    // on the first bind rather than when the field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
