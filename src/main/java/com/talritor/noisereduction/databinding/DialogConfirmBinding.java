/*
 * Inflates or binds the dialog_confirm layout, a FrameLayout root with title and message texts,
 * cancel and confirm buttons and a close image. Both inflate overloads end in bind, which looks up
 * the five ids in order. Only when all are found does it build the binding; otherwise it throws,
 * naming the first absent id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewCancel;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final Button viewConfirm;

  /**
   * Private, so instances exist only via bind, which guarantees non-null arguments.
   */
  private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull Button viewCancel, @NonNull AppCompatImageView viewClose,
      @NonNull Button viewConfirm) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the manual
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // tvMsg is checked first, so if it is missing no further lookups run and tvMsg is the id
      // reported.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      Button viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Cast of the root to FrameLayout; another root type throws ClassCastException rather than
      // the missing-view exception.
      return new DialogConfirmBinding((FrameLayout) rootView, tvMsg, tvTitle, viewCancel, viewClose,
          viewConfirm);
    }
    // id still holds the value assigned right before the failed lookup, e.g. R.id.viewClose when
    // only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
