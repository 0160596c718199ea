/*
 * Gives typed access to the views of the dialog_set_content layout: a FrameLayout root holding an
 * edit text, a title, cancel and confirm buttons and a close image. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by ID and creates the binding through
 * the private constructor. Callers then show getRoot as the dialog content and use the public
 * fields to read the input or attach click listeners.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talritor.noisereduction.R;

public final class DialogSetContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton viewCancel;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSetContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText inputText, @NonNull TextView tvTitle,
      @NonNull MaterialButton viewCancel, @NonNull AppCompatImageView viewClose,
      @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.inputText = inputText;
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
  public static DialogSetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent instead of the new
    // view when it attaches; adding the view afterwards keeps root pointing at the layout itself.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return; id still holds the ID that
    // was not found, so the exception below names it.
    missingId: {
      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      MaterialButton viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogSetContentBinding((FrameLayout) rootView, inputText, tvTitle, viewCancel,
          viewClose, viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
