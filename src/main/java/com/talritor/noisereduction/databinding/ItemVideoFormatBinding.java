/*
 * Wraps the item_video_format layout so callers reach its root ConstraintLayout and five child
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child by id once, in a fixed order, and throws a NullPointerException
 * naming the first absent id. An instance therefore exists only when all five children were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Each instance holds references into exactly one inflated view tree; binding another tree needs
 * another bind call.
 */
public final class ItemVideoFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final TextView tvZhuanhua;

  @NonNull
  public final TextView viewElse;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewName;

  private ItemVideoFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLay, @NonNull TextView tvZhuanhua,
      @NonNull TextView viewElse, @NonNull ImageView viewImg, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.tvZhuanhua = tvZhuanhua;
    this.viewElse = viewElse;
    this.viewImg = viewImg;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params for, so the
    // XML root's layout attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params for that
    // parent without attaching the view; attaching happens separately below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFormatBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.tv_zhuanhua;
      TextView tvZhuanhua = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanhua == null) {
        break missingId;
      }

      id = R.id.viewElse;
      TextView viewElse = ViewBindings.findChildViewById(rootView, id);
      if (viewElse == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all five lookups succeeded.
      return new ItemVideoFormatBinding((ConstraintLayout) rootView, contentLay, tvZhuanhua,
          viewElse, viewImg, viewName);
    }
    // Example: content_lay is found but tv_zhuanhua is absent, so id holds R.id.tv_zhuanhua and
    // the message ends with its full resource name, in the form package:id/tv_zhuanhua.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
