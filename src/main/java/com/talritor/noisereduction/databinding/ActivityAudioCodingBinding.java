/*
 * Binds the audio editing layout to sixteen typed child views under a CoordinatorLayout root.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes it to bind. bind
 * checks the children in a fixed order and either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first ID it could not find. The fields are final, so
 * a binding always refers to the views found at bind time.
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
import com.talritor.noisereduction.view.BidirectionalSeekBar;

public final class ActivityAudioCodingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final BidirectionalSeekBar bSeekBar;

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
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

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
   * Private, so instances come only from bind, which is the one place the non-null guarantee of
   * every field is checked.
   */
  private ActivityAudioCodingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull BidirectionalSeekBar bSeekBar,
      @NonNull TextView endTime, @NonNull RelativeLayout layoutAudioEdit,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView saveVideo,
      @NonNull TextView startTime, @NonNull Toolbar toolbar, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View view01,
      @NonNull View view02, @NonNull FrameLayout viewAd, @NonNull ImageView viewIm,
      @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.bSeekBar = bSeekBar;
    this.endTime = endTime;
    this.layoutAudioEdit = layoutAudioEdit;
    this.prossBar = prossBar;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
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
  public static ActivityAudioCodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take the parent's layout parameters, while false keeps
    // it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_audio_coding, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, since the
    // Nullable parent is not checked here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCodingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block replaces sixteen separate throw sites: any null lookup breaks out with id
    // still set to the ID just tried.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is named in the exception.
      id = R.id.audio_edit_view;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.bSeekBar;
      // findChildViewById returns whatever type the assignment expects, so a view with this ID but
      // another class fails with ClassCastException here rather than as a missing view.
      BidirectionalSeekBar bSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bSeekBar == null) {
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

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Layout ID tv_title is stored in the field tvTitle, so searching the layout for the field
      // name will not find it.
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

      // viewAd is a FrameLayout container; the binding only exposes it and adds nothing to it.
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

      // Casting rootView assumes the layout's top element is a CoordinatorLayout; any other root
      // type throws ClassCastException here.
      return new ActivityAudioCodingBinding((CoordinatorLayout) rootView, audioEditView, bSeekBar,
          endTime, layoutAudioEdit, prossBar, saveVideo, startTime, toolbar, tvEndTime, tvStartTime,
          tvTitle, view01, view02, viewAd, viewIm, viewPlay);
    }
    // getResourceName returns the full package:type/entry form of the ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
