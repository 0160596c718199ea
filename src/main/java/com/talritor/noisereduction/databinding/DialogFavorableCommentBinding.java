/*
 * Wraps the dialog_favorable_comment layout so callers reach its close image and four text views
 * as typed fields instead of looking each one up by id. Either inflate overload builds the view
 * tree and hands it to bind. bind finds every required child and fails on the first one that is
 * absent. Only then does it call the private constructor, so an instance always holds all five
 * children. The LinearLayout root is kept privately and exposed through getRoot.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogFavorableCommentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout by the cast at construction;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVip;

  private DialogFavorableCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAdvertisement, @NonNull TextView tvComment, @NonNull TextView tvShare,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdvertisement = tvAdvertisement;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with no parent, the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attachment waits for the explicit addView below;
    // with attachToParent true and parent null, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_favorable_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, provided all five ids exist below rootView
   * and the root is a LinearLayout.
   */
  @NonNull
  public static DialogFavorableCommentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is some other layout type.
      return new DialogFavorableCommentBinding((LinearLayout) rootView, ivClose, tvAdvertisement,
          tvComment, tvShare, tvVip);
    }
    // Example: if iv_close and tv_advertisement exist but tv_comment does not, the block exits
    // with id equal to R.id.tv_comment, and the message ends in that id's full resource name of
    // the form package:id/tv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
