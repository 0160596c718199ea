/*
 * Wraps the activity_phone_file_list layout as eleven final fields. Its LinearLayout root holds
 * two RecyclerViews, a toolbar, five TextViews, an ImageView and two nested LinearLayouts. The
 * inflate overloads create that tree and pass the root to bind. bind resolves each child by ID in
 * declaration order and either builds the binding or reports the first ID it could not find. The
 * constructor is private and reached only from bind, so holders of this type can use any field
 * without null checks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityPhoneFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView filenameRecyclerView;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final ImageView ivPaixu;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final TextView lookAudio;

  /**
   * A different view from filenameRecyclerView, bound to its own ID, so changes to one list's
   * adapter or layout manager do not affect the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackFile;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Argument order matches the lookup order in bind. Five parameters are TextViews, so swapping
   * two of them would compile but bind the wrong views.
   */
  private ActivityPhoneFileListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView btnNext, @NonNull RecyclerView filenameRecyclerView,
      @NonNull TextView imageNumber, @NonNull ImageView ivPaixu, @NonNull LinearLayout llbom,
      @NonNull TextView lookAudio, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvBackFile, @NonNull LinearLayout viewDelete) {
    this.rootView = rootView;
    this.all = all;
    this.btnNext = btnNext;
    this.filenameRecyclerView = filenameRecyclerView;
    this.imageNumber = imageNumber;
    this.ivPaixu = ivPaixu;
    this.llbom = llbom;
    this.lookAudio = lookAudio;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBackFile = tvBackFile;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, which the caller must then attach
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching happens through the
    // addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneFileListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can still read the ID whose lookup failed.
    int id;
    missingId: {
      // Setting id before each search is what lets the error path name the exact view. A new
      // lookup added without this assignment would report the previous ID instead.
      id = R.id.all;
      // The generic result is cast to TextView at this assignment, so a non-TextView under this ID
      // throws ClassCastException, not the missing-view error.
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.filename_recyclerView;
      RecyclerView filenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filenameRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.iv_paixu;
      ImageView ivPaixu = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixu == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.lookAudio;
      TextView lookAudio = ViewBindings.findChildViewById(rootView, id);
      if (lookAudio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_file;
      TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFile == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a root of the wrong type is detected only
      // after every child was found.
      return new ActivityPhoneFileListBinding((LinearLayout) rootView, all, btnNext,
          filenameRecyclerView, imageNumber, ivPaixu, llbom, lookAudio, recyclerView, toolbar,
          tvBackFile, viewDelete);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message point at the layout's XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
