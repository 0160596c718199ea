/*
 * Binds the dialog_selected_bottom layout's close image, RecyclerView and two text views to typed
 * fields under a LinearLayout root. inflate creates the tree and hands it to bind. bind finds
 * iv_close, rlList, tvClear and tvTitle in turn and throws on the first absent one. Since the
 * constructor is private and only bind calls it, every instance holds all four views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogSelectedBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectedBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rlList, @NonNull TextView tvClear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlList = rlList;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so its root layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static DialogSelectedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so on request and throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_selected_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source if its root is a LinearLayout and all four ids sit below it.
   */
  @NonNull
  public static DialogSelectedBottomBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException for a
      // root of another layout type.
      return new DialogSelectedBottomBinding((LinearLayout) rootView, ivClose, rlList, tvClear,
          tvTitle);
    }
    // Example: with iv_close and rlList found but tvClear missing, the block exits with id at
    // R.id.tvClear, so the message names tvClear even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
