/*
 * Wraps a folder row. inflate builds it from the layout, and bind checks that its single text view
 * exists before creating the binding.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Binding for the item_folder layout: one folder path row.
 */
public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBackFile;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBackFile) {
    this.rootView = rootView;
    this.tvBackFile = tvBackFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView, not by the inflater, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means tv_back_file was not
    // found.
    missingId: {
      id = R.id.tv_back_file;
      TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFile == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemFolderBinding((RelativeLayout) rootView, tvBackFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
