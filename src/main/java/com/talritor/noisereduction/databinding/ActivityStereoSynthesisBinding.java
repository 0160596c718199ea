/*
 * Holds typed references to the views of the activity_stereo_synthesis layout, so calling code can
 * reach them without its own id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves thirty-five views by id in a fixed order and passes them all to the
 * private constructor. If any lookup fails, bind throws before an instance exists, so every public
 * field of a built binding is filled. The fields are final and set only once, so a binding stays
 * tied to one inflated tree for its whole life.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot without
 * knowing the concrete layout.
 */
public final class ActivityStereoSynthesisBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not found by id: it is the very view handed to bind, cast to
   * CoordinatorLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from id audio_edit_view, while audioEditView02 comes from audio_edit_view_02, so the
   * two are distinct instances of the same custom view type.
   */
  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final AudioEditView audioEditView02;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeLeft;

  @NonNull
  public final TextView endTimeRight;

  @NonNull
  public final TextView interChange;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout layoutAudioEdit;

  @NonNull
  public final RelativeLayout layoutAudioEdit02;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The three seek bars are typed AppCompatSeekBar, so the layout must declare that class or a
   * subclass for each id; otherwise the typed assignment in bind fails with ClassCastException
   * instead of the missing-view path.
   */
  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final AppCompatSeekBar prossVolLeft;

  @NonNull
  public final AppCompatSeekBar prossVolRight;

  @NonNull
  public final RadioButton radioBtn01;

  @NonNull
  public final RadioButton radioBtn02;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLeft;

  @NonNull
  public final TextView startTimeRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolLeft;

  @NonNull
  public final TextView tvVolRight;

  /**
   * view01 to view04 are typed as plain View, so callers get only View methods on them unless they
   * cast.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  @NonNull
  public final ImageView viewIm;

  @NonNull
  public final ImageView viewIm02;

  @NonNull
  public final TextView viewLeftAudio;

  @NonNull
  public final TextView viewPlay;

  @NonNull
  public final ImageView viewPlayLeft;

  @NonNull
  public final ImageView viewPlayRight;

  @NonNull
  public final TextView viewRightAudio;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Many parameters
   * share a type, so a reordering here or in bind would still compile but point fields at the
   * wrong views.
   */
  private ActivityStereoSynthesisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull AudioEditView audioEditView02,
      @NonNull TextView endTime, @NonNull TextView endTimeLeft, @NonNull TextView endTimeRight,
      @NonNull TextView interChange, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout layoutAudioEdit, @NonNull RelativeLayout layoutAudioEdit02,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull AppCompatSeekBar prossVolLeft, @NonNull AppCompatSeekBar prossVolRight,
      @NonNull RadioButton radioBtn01, @NonNull RadioButton radioBtn02,
      @NonNull RadioGroup radioGroup, @NonNull TextView saveVideo, @NonNull TextView startTime,
      @NonNull TextView startTimeLeft, @NonNull TextView startTimeRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvVolLeft, @NonNull TextView tvVolRight,
      @NonNull View view01, @NonNull View view02, @NonNull View view03, @NonNull View view04,
      @NonNull ImageView viewIm, @NonNull ImageView viewIm02, @NonNull TextView viewLeftAudio,
      @NonNull TextView viewPlay, @NonNull ImageView viewPlayLeft,
      @NonNull ImageView viewPlayRight, @NonNull TextView viewRightAudio) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.audioEditView02 = audioEditView02;
    this.endTime = endTime;
    this.endTimeLeft = endTimeLeft;
    this.endTimeRight = endTimeRight;
    this.interChange = interChange;
    this.ivCheck = ivCheck;
    this.layoutAudioEdit = layoutAudioEdit;
    this.layoutAudioEdit02 = layoutAudioEdit02;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.prossVolLeft = prossVolLeft;
    this.prossVolRight = prossVolRight;
    this.radioBtn01 = radioBtn01;
    this.radioBtn02 = radioBtn02;
    this.radioGroup = radioGroup;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.startTimeLeft = startTimeLeft;
    this.startTimeRight = startTimeRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvVolLeft = tvVolLeft;
    this.tvVolRight = tvVolRight;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.viewIm = viewIm;
    this.viewIm02 = viewIm02;
    this.viewLeftAudio = viewLeftAudio;
    this.viewPlay = viewPlay;
    this.viewPlayLeft = viewPlayLeft;
    this.viewPlayRight = viewPlayRight;
    this.viewRightAudio = viewRightAudio;
  }

  /**
   * Returns the same root object on every call; the CoordinatorLayout return type narrows the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityStereoSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand only when
   * attachToParent is true. As a result bind always gets the layout root itself, not the parent
   * that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ActivityStereoSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the layout root receive layout params generated by that parent,
    // even though it is not attached at this point.
    View root = inflater.inflate(R.layout.activity_stereo_synthesis, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStereoSynthesisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block gives all thirty-five lookups one shared failure path after it; reaching
    // the return inside the block means every view was found.
    missingId: {
      // Lookups run in this fixed order, and the first failure ends the block, so only one missing
      // view is ever reported. For example, if both endTime and toolbar are absent, the message
      // names endTime.
      id = R.id.audio_edit_view;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.audio_edit_view_02;
      AudioEditView audioEditView02 = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView02 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLeft;
      TextView endTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLeft == null) {
        break missingId;
      }

      id = R.id.endTimeRight;
      TextView endTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (endTimeRight == null) {
        break missingId;
      }

      id = R.id.interChange;
      TextView interChange = ViewBindings.findChildViewById(rootView, id);
      if (interChange == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_audio_edit;
      RelativeLayout layoutAudioEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioEdit == null) {
        break missingId;
      }

      id = R.id.layout_audio_edit_02;
      RelativeLayout layoutAudioEdit02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioEdit02 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.prossVolLeft;
      AppCompatSeekBar prossVolLeft = ViewBindings.findChildViewById(rootView, id);
      if (prossVolLeft == null) {
        break missingId;
      }

      id = R.id.prossVolRight;
      AppCompatSeekBar prossVolRight = ViewBindings.findChildViewById(rootView, id);
      if (prossVolRight == null) {
        break missingId;
      }

      id = R.id.radioBtn01;
      RadioButton radioBtn01 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn01 == null) {
        break missingId;
      }

      id = R.id.radioBtn02;
      RadioButton radioBtn02 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn02 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.startTimeLeft;
      TextView startTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLeft == null) {
        break missingId;
      }

      id = R.id.startTimeRight;
      TextView startTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRight == null) {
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

      id = R.id.tvVolLeft;
      TextView tvVolLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVolLeft == null) {
        break missingId;
      }

      id = R.id.tvVolRight;
      TextView tvVolRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolRight == null) {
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

      id = R.id.view03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view04;
      View view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewIm02;
      ImageView viewIm02 = ViewBindings.findChildViewById(rootView, id);
      if (viewIm02 == null) {
        break missingId;
      }

      id = R.id.viewLeftAudio;
      TextView viewLeftAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftAudio == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      TextView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewPlayLeft;
      ImageView viewPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayLeft == null) {
        break missingId;
      }

      id = R.id.viewPlayRight;
      ImageView viewPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayRight == null) {
        break missingId;
      }

      id = R.id.viewRightAudio;
      TextView viewRightAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewRightAudio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child lookup succeeded.
      return new ActivityStereoSynthesisBinding((CoordinatorLayout) rootView, audioEditView,
          audioEditView02, endTime, endTimeLeft, endTimeRight, interChange, ivCheck,
          layoutAudioEdit, layoutAudioEdit02, llTime, prossBar, prossVolLeft, prossVolRight,
          radioBtn01, radioBtn02, radioGroup, saveVideo, startTime, startTimeLeft, startTimeRight,
          toolbar, tvTitle, tvVolLeft, tvVolRight, view01, view02, view03, view04, viewIm, viewIm02,
          viewLeftAudio, viewPlay, viewPlayLeft, viewPlayRight, viewRightAudio);
    }
    // Reached only through a break, so id still holds the id whose lookup came back null.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning null, which keeps the @NonNull result promised by bind and
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
