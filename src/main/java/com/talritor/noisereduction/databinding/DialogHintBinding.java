/*
 * Gives typed access to the two text views of the dialog_hint layout, whose root is a FrameLayout.
 * inflate builds the tree and passes it to bind. bind looks up viewConfirm and then viewMsg, and
 * constructs the binding only when both exist, so the public fields are never left null.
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

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewMsg;

  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull TextView viewConfirm,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.viewConfirm = viewConfirm;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout parameters are not applied against any container.
   */
  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next step does, and it throws a NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout, even after both
      // children were found.
      return new DialogHintBinding((FrameLayout) rootView, viewConfirm, viewMsg);
    }
    // If viewConfirm is missing, the error names viewConfirm even when viewMsg is also missing,
    // because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
