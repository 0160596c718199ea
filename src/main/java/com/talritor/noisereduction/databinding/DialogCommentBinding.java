/*
 * Inflates or binds the dialog_comment layout, whose root is a RelativeLayout, and exposes nine
 * child views as public final fields. Both inflate overloads delegate to bind, which resolves the
 * nine ids one after another and builds the binding only when all are present. The first missing
 * id becomes the message of a NullPointerException. Callers then use the fields directly and
 * getRoot for the root.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Despite the rl prefix in its name, this field is a LinearLayout, matching the type bind looks
   * it up as.
   */
  @NonNull
  public final LinearLayout rlTxt;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShare02;

  @NonNull
  public final TextView tvVip;

  /**
   * Only bind calls this, after all nine lookups succeeded, so none of the arguments is null.
   */
  private DialogCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull LinearLayout rlTxt,
      @NonNull TextView tvAdvertisement, @NonNull TextView tvComment, @NonNull TextView tvShare,
      @NonNull TextView tvShare02, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rlTxt = rlTxt;
    this.tvAdvertisement = tvAdvertisement;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvShare02 = tvShare02;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, so a
    // null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the order decides which id is reported when several
      // are missing.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_txt;
      LinearLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlTxt == null) {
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

      id = R.id.tv_share02;
      TextView tvShare02 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare02 == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Unchecked cast: the root passed to bind must be a RelativeLayout, otherwise
      // ClassCastException is thrown after all nine children were found.
      return new DialogCommentBinding((RelativeLayout) rootView, ivBg, ivClose, llContent, rlTxt,
          tvAdvertisement, tvComment, tvShare, tvShare02, tvVip);
    }
    // getResourceName turns the int id into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
