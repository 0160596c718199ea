/*
 * Binds the dialog_rename layout to typed fields: a FrameLayout root with an editable text field,
 * a title, a close image, and cancel and confirm MaterialButtons. inflate constructs the tree and
 * calls bind. bind looks up input_text, tvTitle, viewCancel, viewClose and viewConfirm in that
 * order and throws on the first one missing. Only a complete lookup reaches the private
 * constructor, so none of the five public fields of a returned instance is null.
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

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is inputText while the layout id is input_text; bind maps one to the other.
   */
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

  private DialogRenameBinding(@NonNull FrameLayout rootView,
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

  /**
   * Yields a tree attached to nothing, so the root's XML layout parameters are not resolved.
   */
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the next step attaches when asked and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any tree whose root is a FrameLayout and which contains all five ids; otherwise it
   * throws.
   */
  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.input_text;
      // The lookup result is assigned to a typed variable; if input_text is not an
      // AppCompatEditText, the assignment throws ClassCastException rather than breaking out.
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

      // Reached only after every lookup returned a view.
      return new DialogRenameBinding((FrameLayout) rootView, inputText, tvTitle, viewCancel,
          viewClose, viewConfirm);
    }
    // Example: if viewCancel is missing, id holds R.id.viewCancel, and the message reports that id
    // even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
