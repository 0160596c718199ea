/*
 * Binds the img_activity layout: a CoordinatorLayout root holding a Toolbar, an ImageView, a
 * RecyclerView, two RelativeLayouts and five TextViews, all exposed as final fields. The inflate
 * overloads inflate the XML and delegate to bind. bind resolves the ten child IDs one after
 * another and either constructs the binding with all of them or throws, naming the first missing
 * one. Since the constructor is private and fed only by bind, a held binding never has a null
 * view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ImgActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class, and getRoot
   * hands it out with the same type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView curFormat;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView immediatelyConvertBtn;

  @NonNull
  public final RecyclerView rlVideo;

  @NonNull
  public final RelativeLayout targetFormatLay;

  @NonNull
  public final TextView targetFormatText;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use
   * that class for the toolbar ID or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewName;

  private ImgActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView curFormat,
      @NonNull RelativeLayout fileNameLay, @NonNull ImageView imgView,
      @NonNull TextView immediatelyConvertBtn, @NonNull RecyclerView rlVideo,
      @NonNull RelativeLayout targetFormatLay, @NonNull TextView targetFormatText,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.curFormat = curFormat;
    this.fileNameLay = fileNameLay;
    this.imgView = imgView;
    this.immediatelyConvertBtn = immediatelyConvertBtn;
    this.rlVideo = rlVideo;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so layout_ attributes on the root element are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to create matching layout params; adding to the parent is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.img_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Each null result exits the labelled block with id still set. For example, if only rl_video
    // is missing, four lookups succeed, the fifth breaks out, and the last five are never tried.
    missingId: {
      id = R.id.cur_format;
      TextView curFormat = ViewBindings.findChildViewById(rootView, id);
      if (curFormat == null) {
        break missingId;
      }

      id = R.id.file_name_lay;
      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.immediately_convert_btn;
      TextView immediatelyConvertBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConvertBtn == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.target_format_lay;
      RelativeLayout targetFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatLay == null) {
        break missingId;
      }

      id = R.id.target_format_text;
      TextView targetFormatText = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Like every lookup here, the result is cast to the declared type at assignment, so a view
      // with this ID of another class throws ClassCastException instead of returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      return new ImgActivityBinding((CoordinatorLayout) rootView, curFormat, fileNameLay, imgView,
          immediatelyConvertBtn, rlVideo, targetFormatLay, targetFormatText, toolbar, tvTitle,
          viewName);
    }
    // The resource name comes back in package:type/name form, so the message points to the exact
    // layout entry; this path is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
