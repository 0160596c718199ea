/*
 * Binds the activity_audio_merge layout, whose root is a LinearLayout, to twelve typed view
 * fields. Control runs from inflate, which creates the tree and may attach it to a parent, into
 * bind, which finds each child by id and passes all of them to the private constructor. If any
 * child is absent, bind throws instead of building a partly filled object. After construction the
 * fields never change, and getRoot returns the root that was inflated or supplied.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityAudioMergeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields below all point at views inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFile;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView lookAudio;

  @NonNull
  public final RecyclerView rlAudio;

  @NonNull
  public final TextView saveAudio;

  @NonNull
  public final ImageView sortImgLay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private ActivityAudioMergeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFile, @NonNull ImageView btnHelp, @NonNull ImageView btnReturn,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch, @NonNull LinearLayout llTitle,
      @NonNull TextView lookAudio, @NonNull RecyclerView rlAudio, @NonNull TextView saveAudio,
      @NonNull ImageView sortImgLay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFile = btnFile;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llTitle = llTitle;
    this.lookAudio = lookAudio;
    this.rlAudio = rlAudio;
    this.saveAudio = saveAudio;
    this.sortImgLay = sortImgLay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind needs, not
    // the parent; the parent still serves for layout params.
    View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    // This line dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view even if several are absent, because the block is left at
   * the first failed lookup.
   */
  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the lookups below decides which id gets reported; if btn_close and et_search
    // were both missing, btn_close would be named, since it is checked first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_file;
      ImageView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The lookup is generic and its result is cast on assignment, so a view with this id that is
      // not an EditText throws ClassCastException rather than returning null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lookAudio;
      TextView lookAudio = ViewBindings.findChildViewById(rootView, id);
      if (lookAudio == null) {
        break missingId;
      }

      id = R.id.rl_Audio;
      RecyclerView rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if bind is given a root of any other class.
      return new ActivityAudioMergeBinding((LinearLayout) rootView, btnClose, btnFile, btnHelp,
          btnReturn, btnSearch, etSearch, llTitle, lookAudio, rlAudio, saveAudio, sortImgLay,
          tvTitle);
    }
    // Reached only through a break, so id holds a valid id from the layout lookups and
    // getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout edit that drops or
    // renames one of these ids shows up when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
