/*
 * Binds the item_video_multi layout, exposing its ConstraintLayout root together with three image
 * views and two text views as final fields. Inflation always goes through bind, which looks each
 * child up by id in declaration order and stops at the first one that is absent. On success the
 * constructor stores the found views; on failure no object is built and a NullPointerException
 * carries the resource name of the missing id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Fields are set once in the private constructor, so a caller cannot get an instance with any of
 * the five views left unset.
 */
public final class ItemVideoMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inCheck;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final ImageView viewImg;

  private ItemVideoMultiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inCheck,
      @NonNull ImageView ivPlay, @NonNull TextView tvDuration, @NonNull TextView tvFormat,
      @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.inCheck = inCheck;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; callers that need parent-aware layout params use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so that addView runs only when asked; the inflater still
    // uses parent to build the root's layout params.
    View root = inflater.inflate(R.layout.item_video_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMultiBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both in_check and tv_format are absent, the
      // error names in_check because it is checked first.
      id = R.id.in_check;
      ImageView inCheck = ViewBindings.findChildViewById(rootView, id);
      if (inCheck == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // The found view is assigned to a TextView, so if tv_duration in the layout is another
      // widget type the assignment throws ClassCastException instead of breaking out.
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemVideoMultiBinding((ConstraintLayout) rootView, inCheck, ivPlay, tvDuration,
          tvFormat, viewImg);
    }
    // getResourceName turns the numeric id back into its package:id/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
