/*
 * Gives typed access to the dialog_secrecy layout's agreen MaterialButton and its tvTitle, tvYs
 * and unagreen text views, under a FrameLayout root. inflate builds the tree and calls bind. bind
 * resolves the four ids in declaration order and throws on the first one not found. The private
 * constructor runs only when all four exist.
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

import com.google.android.material.button.MaterialButton;
import com.talritor.noisereduction.R;

public final class DialogSecrecyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * agreen is a MaterialButton while unagreen is a plain TextView; bind enforces each type through
   * its typed assignment, which throws ClassCastException on a mismatch.
   */
  @NonNull
  public final MaterialButton agreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView unagreen;

  private DialogSecrecyBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton agreen,
      @NonNull TextView tvTitle, @NonNull TextView tvYs, @NonNull TextView unagreen) {
    this.rootView = rootView;
    this.agreen = agreen;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.unagreen = unagreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree whose root has no layout parameters resolved from a parent.
   */
  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the following addView when requested; attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecrecyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.agreen;
      MaterialButton agreen = ViewBindings.findChildViewById(rootView, id);
      if (agreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.unagreen;
      TextView unagreen = ViewBindings.findChildViewById(rootView, id);
      if (unagreen == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogSecrecyBinding((FrameLayout) rootView, agreen, tvTitle, tvYs, unagreen);
    }
    // Example: a tree missing tv_ys but holding agreen and tv_title exits with id equal to
    // R.id.tv_ys, so the message ends with the full name of tv_ys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
