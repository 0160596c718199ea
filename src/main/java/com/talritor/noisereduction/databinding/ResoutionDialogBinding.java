/*
 * Binds the resoution_dialog layout: a RelativeLayout root containing two LinearLayouts, three
 * text views, two EditText fields and a RecyclerView. Inflation always passes through bind, which
 * looks up the eight children in a fixed order and exits early when one is absent. That early exit
 * leads to a NullPointerException naming the id; otherwise the private constructor stores the
 * eight views. Callers then read and write the two edit fields and fill the list through the
 * public fields.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * A built instance always has all eight fields set, so callers need no null checks on them.
 */
public final class ResoutionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeDialogLay;

  @NonNull
  public final TextView convertBtn;

  @NonNull
  public final EditText editHigh;

  @NonNull
  public final EditText editWidth;

  @NonNull
  public final TextView myText;

  @NonNull
  public final LinearLayout myselfSoultion;

  @NonNull
  public final TextView resoutionText;

  /**
   * Only a reference to the RecyclerView is kept; an adapter or layout manager must be supplied by
   * the caller before it shows items.
   */
  @NonNull
  public final RecyclerView videoFormatList;

  private ResoutionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeDialogLay, @NonNull TextView convertBtn,
      @NonNull EditText editHigh, @NonNull EditText editWidth, @NonNull TextView myText,
      @NonNull LinearLayout myselfSoultion, @NonNull TextView resoutionText,
      @NonNull RecyclerView videoFormatList) {
    this.rootView = rootView;
    this.closeDialogLay = closeDialogLay;
    this.convertBtn = convertBtn;
    this.editHigh = editHigh;
    this.editWidth = editWidth;
    this.myText = myText;
    this.myselfSoultion = myselfSoultion;
    this.resoutionText = resoutionText;
    this.videoFormatList = videoFormatList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResoutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves the root detached and its XML
    // layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResoutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent without attaching the view; attachment waits
    // for the check below, which dereferences parent and so needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.resoution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResoutionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and whichever id comes first among the absent ones is the one
      // reported.
      id = R.id.close_dialog_lay;
      LinearLayout closeDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogLay == null) {
        break missingId;
      }

      id = R.id.convert_btn;
      TextView convertBtn = ViewBindings.findChildViewById(rootView, id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.edit_high;
      // Example: close_dialog_lay and convert_btn are found but edit_high is absent, so id stays
      // R.id.edit_high and edit_width is never looked up.
      EditText editHigh = ViewBindings.findChildViewById(rootView, id);
      if (editHigh == null) {
        break missingId;
      }

      id = R.id.edit_width;
      EditText editWidth = ViewBindings.findChildViewById(rootView, id);
      if (editWidth == null) {
        break missingId;
      }

      id = R.id.my_text;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.myself_soultion;
      LinearLayout myselfSoultion = ViewBindings.findChildViewById(rootView, id);
      if (myselfSoultion == null) {
        break missingId;
      }

      id = R.id.resoution_text;
      TextView resoutionText = ViewBindings.findChildViewById(rootView, id);
      if (resoutionText == null) {
        break missingId;
      }

      id = R.id.video_format_list;
      RecyclerView videoFormatList = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ResoutionDialogBinding((RelativeLayout) rootView, closeDialogLay, convertBtn,
          editHigh, editWidth, myText, myselfSoultion, resoutionText, videoFormatList);
    }
    // The numeric id is turned back into its package:id/entry name so the error message points at
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
