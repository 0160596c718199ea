/*
 * Gives typed access to the dialog_time layout: three EasyPickerView instances and cancel and
 * confirm TextViews under a LinearLayout root. inflate builds the views and hands the root to
 * bind, which resolves each child by ID in a fixed order and fails on the first one it cannot
 * find. The finished binding is read-only; its fields are final and fixed at construction.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.view.EasyPickerView;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each picker is a separate view, found by its own ID (epv_1, epv_2 and epv_3).
   */
  @NonNull
  public final EasyPickerView epv1;

  @NonNull
  public final EasyPickerView epv2;

  @NonNull
  public final EasyPickerView epv3;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewConfirm;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull EasyPickerView epv1,
      @NonNull EasyPickerView epv2, @NonNull EasyPickerView epv3, @NonNull TextView viewCancel,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.epv1 = epv1;
    this.epv2 = epv2;
    this.epv3 = epv3;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned value is the new root and not
    // the parent. A true attachToParent requires a non-null parent, because parent.addView is
    // called.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The three pickers are checked before the two text views. If epv_2 and viewConfirm are both
    // absent, the message names epv_2, since the block stops at the first failed lookup.
    missingId: {
      id = R.id.epv_1;
      EasyPickerView epv1 = ViewBindings.findChildViewById(rootView, id);
      if (epv1 == null) {
        break missingId;
      }

      id = R.id.epv_2;
      EasyPickerView epv2 = ViewBindings.findChildViewById(rootView, id);
      if (epv2 == null) {
        break missingId;
      }

      id = R.id.epv_3;
      EasyPickerView epv3 = ViewBindings.findChildViewById(rootView, id);
      if (epv3 == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogTimeBinding((LinearLayout) rootView, epv1, epv2, epv3, viewCancel,
          viewConfirm);
    }
    // Turns the integer ID into its full resource name so that the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
