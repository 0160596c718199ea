/*
 * Wraps a video tile: the RelativeLayout root, two text views and an image. inflate creates the
 * tile, and bind looks up the three children in order before building the binding.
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
 * Binding for the item_video_02 layout: one video tile with its thumbnail, format and detail line.
 */
public final class ItemVideo02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final ImageView viewImg;

  private ItemVideo02Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvDuration, @NonNull TextView tvFormat, @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideo02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideo02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. addView does it when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_video_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideo02Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first view not found, such as
    // viewImg when only the two text views exist.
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

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // All three views were found. The cast requires the root to be a RelativeLayout.
      return new ItemVideo02Binding((RelativeLayout) rootView, tvDuration, tvFormat, viewImg);
    }
    // The full resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
