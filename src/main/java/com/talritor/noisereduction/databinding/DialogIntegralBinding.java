/*
 * Binds the dialog_integral layout to typed public fields: a ConstraintLayout root holding two
 * image views, a LinearLayout and four text views. Both inflate overloads create the tree and
 * delegate to bind. bind resolves seven ids in a fixed order and stops at the first one that has
 * no matching descendant. Only a complete set reaches the private constructor, so every field of a
 * returned binding is non-null. The root is held privately and handed back by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogIntegralBinding implements ViewBinding {
  /**
   * The exact view given to bind, typed as ConstraintLayout through the cast at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  private DialogIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout llText, @NonNull TextView tvAdvertisement,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llText = llText;
    this.tvAdvertisement = tvAdvertisement;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached tree whose root layout parameters are not resolved against any parent.
   */
  @NonNull
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView, so the flag is honored there; a true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided the root is a ConstraintLayout and all
   * seven ids are present below it.
   */
  @NonNull
  public static DialogIntegralBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each assignment is typed; if the view found under an id is not of the declared widget
      // class, the assignment throws ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      // The ids mix naming styles, with tvNum beside tv_title, so each R.id reference here must
      // match the layout's spelling exactly.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new DialogIntegralBinding((ConstraintLayout) rootView, ivClose, ivTop, llText,
          tvAdvertisement, tvNum, tvTitle, tvVip);
    }
    // Example: with iv_close, iv_top and ll_text present but tv_advertisement absent, id still
    // equals R.id.tv_advertisement, and the exception message ends with that id's full
    // package:id/tv_advertisement name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
