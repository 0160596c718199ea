/*
 * Wraps the activity_audioshow layout. inflate builds the view tree and bind collects eleven child
 * views by id into final fields beside the CoordinatorLayout root. The private constructor is
 * reached only from bind, which returns only after every lookup succeeds, so each field of an
 * instance is non-null. A layout lacking one of the ids makes bind throw a NullPointerException
 * carrying that id's resource name.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Holds the bound views only, with no further state.
 */
public final class ActivityAudioshowBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView endTime;

  /**
   * ivPlay (R.id.iv_play) and viewPlay (R.id.viewPlay) are two separate ImageViews bound from
   * distinct ids.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewConfirm;

  @NonNull
  public final ImageView viewPlay;

  @NonNull
  public final Button viewRename;

  @NonNull
  public final Button viewShare;

  /**
   * Private; bind supplies arguments that have all passed a null check.
   */
  private ActivityAudioshowBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView endTime,
      @NonNull ImageView ivPlay, @NonNull AppCompatSeekBar prossBar, @NonNull TextView startTime,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topLay, @NonNull TextView tvTitle,
      @NonNull Button viewConfirm, @NonNull ImageView viewPlay, @NonNull Button viewRename,
      @NonNull Button viewShare) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.ivPlay = ivPlay;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
    this.viewConfirm = viewConfirm;
    this.viewPlay = viewPlay;
    this.viewRename = viewRename;
    this.viewShare = viewShare;
  }

  /**
   * Returns the stored root directly.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAudioshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the layout root; the parent, if given, only
    // provides LayoutParams, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_audioshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in order and returns a binding only when none is missing.
   */
  @NonNull
  public static ActivityAudioshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id naming it. For example, if endTime and iv_play
    // resolve but prossBar does not, id is R.id.prossBar at the throw.
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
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

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewRename;
      Button viewRename = ViewBindings.findChildViewById(rootView, id);
      if (viewRename == null) {
        break missingId;
      }

      id = R.id.viewShare;
      Button viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Casting requires a CoordinatorLayout root element; any other root throws
      // ClassCastException here.
      return new ActivityAudioshowBinding((CoordinatorLayout) rootView, endTime, ivPlay, prossBar,
          startTime, toolbar, topLay, tvTitle, viewConfirm, viewPlay, viewRename, viewShare);
    }
    // Only reached via a break; the resource name of the last attempted id identifies the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
