/*
 * Binds the seventeen views of the activity_video_list layout, a screen with buttons, a search
 * field, a RecyclerView and a bottom bar, into one holder. Callers inflate the layout, or supply
 * an existing root, and bind checks each required ID in a fixed order. If any view is absent, bind
 * fails with a NullPointerException that names the first missing ID. If all are present, it
 * returns the holder with the root cast to LinearLayout. The fields are final, so a holder always
 * refers to the views of the root it was built from.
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

/**
 * Created only by bind, since the constructor is private; holds no state beyond the view
 * references.
 */
public final class ActivityVideoListBinding implements ViewBinding {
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

  /**
   * The only editable field in this holder; search input is read from here.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final ImageView sortImgLay;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the viewList ID; the adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView viewList;

  /**
   * Bound from the ID viewPager_, trailing underscore included, and typed as a LinearLayout rather
   * than a pager widget.
   */
  @NonNull
  public final LinearLayout viewPager;

  /**
   * Assigns the references unchecked; bind guarantees that none of them is null.
   */
  private ActivityVideoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFile, @NonNull ImageView btnHelp, @NonNull ImageView btnReturn,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivLook,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheck, @NonNull LinearLayout llNumber,
      @NonNull ImageView sortImgLay, @NonNull TextView tvCheck, @NonNull TextView tvNext,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull RecyclerView viewList,
      @NonNull LinearLayout viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFile = btnFile;
    this.btnHelp = btnHelp;
    this.btnReturn = btnReturn;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivLook = ivLook;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.llNumber = llNumber;
    this.sortImgLay = sortImgLay;
    this.tvCheck = tvCheck;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.viewList = viewList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent only if asked; passing parent still lets
    // the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first, so the ID that triggers a break is
    // the one reported; the later IDs are never checked.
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
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.sort_imgLay;
      ImageView sortImgLay = ViewBindings.findChildViewById(rootView, id);
      if (sortImgLay == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The resource ID carries a trailing underscore while the field is named viewPager; renaming
      // one without the other breaks this lookup.
      id = R.id.viewPager_;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityVideoListBinding((LinearLayout) rootView, btnClose, btnFile, btnHelp,
          btnReturn, btnSearch, etSearch, ivLook, llBottom, llCheck, llNumber, sortImgLay, tvCheck,
          tvNext, tvNumber, tvTitle, viewList, viewPager);
    }
    // id here is the first ID that was not found, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
