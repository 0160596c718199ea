/*
 * Binds the activity_surrounding_sound layout to sixteen typed view fields, filled once when the
 * binding is built. Either inflate overload builds the view tree and then calls bind. bind looks
 * each view up by id and constructs the binding only when all sixteen are present; otherwise it
 * throws naming the first missing id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.talritor.noisereduction.view.AudioEditView;

/**
 * Shares ids such as prossBar, saveVideo and viewPlay with other layouts, but each binding checks
 * only its own layout.
 */
public final class ActivitySurroundingSoundBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout, and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTime02;

  @NonNull
  public final RelativeLayout layoutAudioEdit;

  @NonNull
  public final AppCompatSeekBar prossBar;

  /**
   * A second AppCompatSeekBar beside prossBar; both ids must resolve to that class or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar prossStep;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTime02;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final ImageView viewIm;

  /**
   * Typed ImageView here, so the viewPlay id must map to an ImageView in this layout, whatever
   * type the same id has in other layouts.
   */
  @NonNull
  public final ImageView viewPlay;

  /**
   * Called only from bind once every lookup succeeds. Several parameters share TextView, so
   * argument order must match bind exactly.
   */
  private ActivitySurroundingSoundBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull TextView endTime,
      @NonNull TextView endTime02, @NonNull RelativeLayout layoutAudioEdit,
      @NonNull AppCompatSeekBar prossBar, @NonNull AppCompatSeekBar prossStep,
      @NonNull TextView saveVideo, @NonNull TextView startTime, @NonNull TextView startTime02,
      @NonNull Toolbar toolbar, @NonNull TextView tvStep, @NonNull TextView tvTitle,
      @NonNull View view01, @NonNull View view02, @NonNull ImageView viewIm,
      @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.endTime = endTime;
    this.endTime02 = endTime02;
    this.layoutAudioEdit = layoutAudioEdit;
    this.prossBar = prossBar;
    this.prossStep = prossStep;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.startTime02 = startTime02;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.view01 = view01;
    this.view02 = view02;
    this.viewIm = viewIm;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurroundingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurroundingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than the parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_surrounding_sound, parent, false);
    // A null parent with attachToParent set to true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurroundingSoundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The first null lookup breaks out with id still set, so only the earliest missing view in
    // this order appears in the error. For example, if tvStep and viewPlay are both absent, tvStep
    // is named.
    missingId: {
      id = R.id.audio_edit_view;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTime02;
      TextView endTime02 = ViewBindings.findChildViewById(rootView, id);
      if (endTime02 == null) {
        break missingId;
      }

      id = R.id.layout_audio_edit;
      RelativeLayout layoutAudioEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioEdit == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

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

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTime02;
      TextView startTime02 = ViewBindings.findChildViewById(rootView, id);
      if (startTime02 == null) {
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

      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivitySurroundingSoundBinding((CoordinatorLayout) rootView, audioEditView,
          endTime, endTime02, layoutAudioEdit, prossBar, prossStep, saveVideo, startTime, startTime02,
          toolbar, tvStep, tvTitle, view01, view02, viewIm, viewPlay);
    }
    // Converts the failing id into its package:id/name resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
