/*
 * Binds the activity_videoshow layout to typed fields: a CoordinatorLayout root, a bottom
 * RelativeLayout, a toolbar, a top LinearLayout, a title, a JZVideoPlayer and three buttons.
 * inflate builds the view tree and hands it to bind. bind checks the eight children in order and
 * either builds the binding or throws on the first missing id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.view.JZVideoPlayer;

public final class ActivityVideoshowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JZVideoPlayer videoView;

  @NonNull
  public final Button viewConfirm;

  @NonNull
  public final Button viewRename;

  @NonNull
  public final Button viewShare;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityVideoshowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull Toolbar toolbar, @NonNull LinearLayout topLay,
      @NonNull TextView tvTitle, @NonNull JZVideoPlayer videoView, @NonNull Button viewConfirm,
      @NonNull Button viewRename, @NonNull Button viewShare) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewConfirm = viewConfirm;
    this.viewRename = viewRename;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that set it as content
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. The parent, when
    // given, only shapes layout params until the explicit addView attaches it.
    View root = inflater.inflate(R.layout.activity_videoshow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoshowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // A failed lookup breaks out with id still set to that view, so the first missing one in this
    // order is the one reported; for example, rl_bottom missing hides any later gaps.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.videoView;
      // The videoView id is declared here as a JZVideoPlayer, so a plain VideoView, or any other
      // class, under this id in the layout throws ClassCastException.
      JZVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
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

      // The root is cast to CoordinatorLayout; a layout with another root type fails at this cast.
      return new ActivityVideoshowBinding((CoordinatorLayout) rootView, rlBottom, toolbar, topLay,
          tvTitle, videoView, viewConfirm, viewRename, viewShare);
    }
    // The int id becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
