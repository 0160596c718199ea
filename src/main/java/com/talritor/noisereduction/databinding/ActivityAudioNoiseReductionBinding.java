/*
 * Gives typed access to the thirteen required views of the activity_audio_noise_reduction layout,
 * under a CoordinatorLayout root. Creation goes inflate, then bind, then the private constructor:
 * inflate builds the tree and can attach it, and bind resolves each child id in turn before
 * creating the object. A single missing id stops the chain with an exception, so an instance never
 * has null fields. Two of the views are held only as plain View, and one is the app's own
 * AudioEditView class.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityAudioNoiseReductionBinding implements ViewBinding {
  /**
   * CoordinatorLayout here, unlike the LinearLayout roots of the other bindings, so getRoot's
   * return type and bind's cast both follow this layout's root element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's own view class, so callers reach its methods without a cast.
   */
  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout layoutAudioEdit;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held only as View, so any view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ImageView viewIm;

  @NonNull
  public final ImageView viewPlay;

  /**
   * Private; each argument arrives already checked for null by bind.
   */
  private ActivityAudioNoiseReductionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull TextView endTime,
      @NonNull RelativeLayout layoutAudioEdit, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView saveVideo, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull View view01, @NonNull View view02,
      @NonNull FrameLayout viewAd, @NonNull ImageView viewIm, @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.endTime = endTime;
    this.layoutAudioEdit = layoutAudioEdit;
    this.prossBar = prossBar;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view01 = view01;
    this.view02 = view02;
    this.viewAd = viewAd;
    this.viewIm = viewIm;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioNoiseReductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_audio_noise_reduction, parent, false);
    // Attaching is done separately after inflation, and a true flag requires a non-null parent
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirteen ids resolve; otherwise it throws with the first id
   * that could not be found.
   */
  @NonNull
  public static ActivityAudioNoiseReductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first writes its id, so a break carries out the id that just failed; with
    // audio_edit_view and endTime present but layout_audio_edit absent, id ends as
    // R.id.layout_audio_edit.
    missingId: {
      id = R.id.audio_edit_view;
      // The generic result is cast on assignment, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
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

      id = R.id.view01;
      // No cast narrower than View applies here, so only absence, not view type, can make this
      // lookup fail.
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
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

      // The CoordinatorLayout cast is the last check; a root of another class fails here even when
      // every child was found.
      return new ActivityAudioNoiseReductionBinding((CoordinatorLayout) rootView, audioEditView,
          endTime, layoutAudioEdit, prossBar, saveVideo, startTime, toolbar, tvTitle, view01, view02,
          viewAd, viewIm, viewPlay);
    }
    // Converts the failed id into its resource name so the message is readable rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at once, so no caller ever sees a binding with a null field from this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
