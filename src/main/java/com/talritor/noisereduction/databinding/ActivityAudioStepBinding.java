/*
 * Wraps the activity_audio_step layout by inflating it, looking up fifteen child views by id, and
 * exposing them as final fields next to the CoordinatorLayout root. Both inflate overloads finish
 * in bind, which is the only route to the private constructor, so any instance holds all fifteen
 * views. A missing id instead ends in a NullPointerException that names the id. Field names follow
 * the ids: R.id.endTime stays endTime, while R.id.layout_audio_edit becomes layoutAudioEdit.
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

/**
 * Holds view references only, fixed at bind time.
 */
public final class ActivityAudioStepBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.audio_edit_view and typed as the app's own AudioEditView, so the view under
   * that id must be that class or a subclass, or bind throws ClassCastException.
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
  public final AppCompatSeekBar prossStep;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * view01 and view02 are typed as plain View, so any view type under those ids satisfies bind;
   * only their presence is checked.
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
   * Private; reached only from bind after every argument has passed its null check.
   */
  private ActivityAudioStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull TextView endTime,
      @NonNull RelativeLayout layoutAudioEdit, @NonNull AppCompatSeekBar prossBar,
      @NonNull AppCompatSeekBar prossStep, @NonNull TextView saveVideo, @NonNull TextView startTime,
      @NonNull Toolbar toolbar, @NonNull TextView tvStep, @NonNull TextView tvTitle,
      @NonNull View view01, @NonNull View view02, @NonNull FrameLayout viewAd,
      @NonNull ImageView viewIm, @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.endTime = endTime;
    this.layoutAudioEdit = layoutAudioEdit;
    this.prossBar = prossBar;
    this.prossStep = prossStep;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.view01 = view01;
    this.view02 = view02;
    this.viewAd = viewAd;
    this.viewIm = viewIm;
    this.viewPlay = viewPlay;
  }

  /**
   * Returns the stored root without any lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent LayoutParams and no attach.
   */
  @NonNull
  public static ActivityAudioStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; a non-null parent only
    // contributes LayoutParams, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_audio_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with root already added to parent.
    return bind(root);
  }

  /**
   * Checks the fifteen ids in declaration order and builds a binding only if each lookup is
   * non-null.
   */
  @NonNull
  public static ActivityAudioStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block with id still holding the id that failed. For
    // example, if audio_edit_view, endTime and layout_audio_edit are found but prossBar is not,
    // the throw reports R.id.prossBar.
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

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new ActivityAudioStepBinding((CoordinatorLayout) rootView, audioEditView, endTime,
          layoutAudioEdit, prossBar, prossStep, saveVideo, startTime, toolbar, tvStep, tvTitle,
          view01, view02, viewAd, viewIm, viewPlay);
    }
    // Reached only after a break; the resource name of the failed id, in package:type/entry form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
