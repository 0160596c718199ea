/*
 * Holds typed references to the views of the activity_audio_list_multiple layout, so callers do
 * not need their own findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up fourteen required child views by id and only then calls the private
 * constructor. A caller may also call bind directly on a tree inflated elsewhere. The finished
 * object keeps each reference in a final field, and getRoot hands back the top LinearLayout.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityAudioListMultipleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the root it
   * is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFile;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RecyclerView rlAudio;

  @NonNull
  public final RelativeLayout rlLook;

  @NonNull
  public final TextView saveAudio;

  @NonNull
  public final ImageView sortImgLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; each argument has already passed a
   * null check there, which is what lets the NonNull marks on the public fields hold.
   */
  private ActivityAudioListMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFile, @NonNull TextView btnNext, @NonNull ImageView ivLook,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheck, @NonNull LinearLayout llNumber,
      @NonNull RecyclerView rlAudio, @NonNull RelativeLayout rlLook, @NonNull TextView saveAudio,
      @NonNull ImageView sortImgLay, @NonNull Toolbar toolbar, @NonNull TextView tvCheck,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFile = btnFile;
    this.btnNext = btnNext;
    this.ivLook = ivLook;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.llNumber = llNumber;
    this.rlAudio = rlAudio;
    this.rlLook = rlLook;
    this.saveAudio = saveAudio;
    this.sortImgLay = sortImgLay;
    this.toolbar = toolbar;
    this.tvCheck = tvCheck;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() in a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot stays false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_audio_list_multiple, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child id in a fixed order and stops at the first one not found: if all
   * are found it returns a new binding, and on a miss it throws with that id's name.
   */
  @NonNull
  public static ActivityAudioListMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed; for
    // example, if btn_file and btn_next are found but ivLook is not, id is left equal to
    // R.id.ivLook.
    missingId: {
      id = R.id.btn_file;
      ImageView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivLook;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rl_Audio;
      RecyclerView rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rlLook;
      RelativeLayout rlLook = ViewBindings.findChildViewById(rootView, id);
      if (rlLook == null) {
        break missingId;
      }

      id = R.id.saveAudio;
      TextView saveAudio = ViewBindings.findChildViewById(rootView, id);
      if (saveAudio == null) {
        break missingId;
      }

      id = R.id.sort_imgLay;
      ImageView sortImgLay = ViewBindings.findChildViewById(rootView, id);
      if (sortImgLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityAudioListMultipleBinding((LinearLayout) rootView, btnFile, btnNext, ivLook,
          llBottom, llCheck, llNumber, rlAudio, rlLook, saveAudio, sortImgLay, toolbar, tvCheck,
          tvNumber, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, one ending in
    // id/ivLook in the example above, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a layout that lacks a view fail at bind time
    // instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
