/*
 * Wraps a selected-media row: five text views and a delete image under a RelativeLayout root.
 * inflate creates the row, and bind resolves all six children by id, failing on the first one
 * absent.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Binding for the item_selet_list layout: one selected media row with its details and a delete icon.
 */
public final class ItemSeletListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * viewDelete is the only ImageView here. If the layout gave this id another view type, the
   * assignment in bind would throw ClassCastException at runtime.
   */
  @NonNull
  public final ImageView viewDelete;

  private ItemSeletListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDuration, @NonNull TextView tvFormat, @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTime, @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout attributes on the root have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater never attaches. A true attachToParent
    // therefore needs a real parent.
    View root = inflater.inflate(R.layout.item_selet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeletListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error. id then names that
    // view, for example tvSize when the first three were found.
    missingId: {
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // This is reached only after all six lookups found a view. The root must be a RelativeLayout
      // for this cast.
      return new ItemSeletListBinding((RelativeLayout) rootView, tvDuration, tvFormat, tvName, tvSize, tvTime, viewDelete);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
