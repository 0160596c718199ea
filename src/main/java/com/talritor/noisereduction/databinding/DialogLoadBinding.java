/*
 * Exposes the dialog_load layout's AVLoadingIndicatorView and message text view as fields, under a
 * FrameLayout root. inflate produces the tree and passes it to bind. bind requires the indicator
 * with id avi before the message view and throws on the first that is missing, so a returned
 * binding always holds both.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final TextView viewMsg;

  private DialogLoadBinding(@NonNull FrameLayout rootView, @NonNull AVLoadingIndicatorView avi,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.avi = avi;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached, and its root layout parameters are not resolved against any container.
   */
  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.avi;
      // If the view under this id is not an AVLoadingIndicatorView, the typed assignment throws
      // ClassCastException.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new DialogLoadBinding((FrameLayout) rootView, avi, viewMsg);
    }
    // When both children are absent, the message names avi, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
