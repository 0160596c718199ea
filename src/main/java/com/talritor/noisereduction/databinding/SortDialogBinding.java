/*
 * Binds the main sort dialog layout: five row containers, four icons, a close container, a sort
 * container and one plain View. bind resolves all eleven children by id in declaration order and
 * builds the binding only once every lookup has succeeded. inflate is the usual entry point and
 * always routes through bind, so a binding never exists with a null field.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeImgLay;

  @NonNull
  public final LinearLayout createDataLay;

  @NonNull
  public final LinearLayout fileNameLay;

  @NonNull
  public final LinearLayout fileTimeLay;

  @NonNull
  public final LinearLayout fileTotalLay;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivdata;

  @NonNull
  public final LinearLayout sortImgLay;

  /**
   * Typed only as View, because bind looks it up without a narrower class; callers must cast it
   * before using any subclass methods.
   */
  @NonNull
  public final View view;

  private SortDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeImgLay,
      @NonNull LinearLayout createDataLay, @NonNull LinearLayout fileNameLay,
      @NonNull LinearLayout fileTimeLay, @NonNull LinearLayout fileTotalLay,
      @NonNull ImageView ivName, @NonNull ImageView ivSize, @NonNull ImageView ivTime,
      @NonNull ImageView ivdata, @NonNull LinearLayout sortImgLay, @NonNull View view) {
    this.rootView = rootView;
    this.closeImgLay = closeImgLay;
    this.createDataLay = createDataLay;
    this.fileNameLay = fileNameLay;
    this.fileTimeLay = fileTimeLay;
    this.fileTotalLay = fileTotalLay;
    this.ivName = ivName;
    this.ivSize = ivSize;
    this.ivTime = ivTime;
    this.ivdata = ivdata;
    this.sortImgLay = sortImgLay;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the other bindings, inflation never attaches directly; the optional addView below does
    // it exactly once.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups share one id variable, and each one overwrites it before it searches. On a
    // break, id holds the first failing lookup. If ivSize is missing, for instance, the message
    // names ivSize, and ivTime through view are skipped.
    missingId: {
      id = R.id.close_img_lay;
      LinearLayout closeImgLay = ViewBindings.findChildViewById(rootView, id);
      if (closeImgLay == null) {
        break missingId;
      }

      id = R.id.create_data_lay;
      LinearLayout createDataLay = ViewBindings.findChildViewById(rootView, id);
      if (createDataLay == null) {
        break missingId;
      }

      id = R.id.fileName_lay;
      LinearLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.file_time_lay;
      LinearLayout fileTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTimeLay == null) {
        break missingId;
      }

      id = R.id.fileTotal_lay;
      LinearLayout fileTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTotalLay == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivSize;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivdata;
      ImageView ivdata = ViewBindings.findChildViewById(rootView, id);
      if (ivdata == null) {
        break missingId;
      }

      id = R.id.sort_img_lay;
      LinearLayout sortImgLay = ViewBindings.findChildViewById(rootView, id);
      if (sortImgLay == null) {
        break missingId;
      }

      // The last lookup is for the plain View. Because it is not narrowed, any view type with this
      // id satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The constructor runs only after all eleven references are non-null, and the root must be a
      // LinearLayout for the cast to succeed.
      return new SortDialogBinding((LinearLayout) rootView, closeImgLay, createDataLay, fileNameLay,
          fileTimeLay, fileTotalLay, ivName, ivSize, ivTime, ivdata, sortImgLay, view);
    }
    // getResourceName gives the full resource name for the failing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
