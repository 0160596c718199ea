/*
 * Binds the item_video_work layout: a ConstraintLayout root holding seven children, three of them
 * RelativeLayouts, plus an image view, a second image view and two text views. Either inflate
 * overload hands the new tree to bind, which fetches each child by id in a fixed sequence and
 * leaves its labeled block at the first absent one. The exception after that block reports which
 * id stopped the sequence. When every lookup succeeds, the private constructor captures all seven
 * views, and the public fields then give callers direct, typed access without further searches.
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
 * The seven public fields all point into the tree under rootView and never change after
 * construction.
 */
public final class ItemVideoWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final ImageView deletleCb;

  @NonNull
  public final RelativeLayout lineEdit;

  @NonNull
  public final RelativeLayout videoEdit;

  @NonNull
  public final TextView viewElse;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewName;

  private ItemVideoWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLay, @NonNull ImageView deletleCb,
      @NonNull RelativeLayout lineEdit, @NonNull RelativeLayout videoEdit,
      @NonNull TextView viewElse, @NonNull ImageView viewImg, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.deletleCb = deletleCb;
    this.lineEdit = lineEdit;
    this.videoEdit = videoEdit;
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
  public static ItemVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout params and no attachment; the returned root is
    // free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false keeps the root detached while still applying layout params for
    // parent; addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWorkBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // If an id occurs more than once in the tree, the lookup binds whichever match the search
      // reaches first.
      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.deletle_cb;
      ImageView deletleCb = ViewBindings.findChildViewById(rootView, id);
      if (deletleCb == null) {
        break missingId;
      }

      id = R.id.line_edit;
      RelativeLayout lineEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineEdit == null) {
        break missingId;
      }

      // Example: the first three lookups succeed and video_edit is absent, so the block exits with
      // id equal to R.id.video_edit and the remaining three lookups never run.
      id = R.id.video_edit;
      RelativeLayout videoEdit = ViewBindings.findChildViewById(rootView, id);
      if (videoEdit == null) {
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

      // Argument order must match the constructor's parameter order, since three parameters share
      // the RelativeLayout type and a swap would still compile.
      return new ItemVideoWorkBinding((ConstraintLayout) rootView, contentLay, deletleCb, lineEdit,
          videoEdit, viewElse, viewImg, viewName);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
