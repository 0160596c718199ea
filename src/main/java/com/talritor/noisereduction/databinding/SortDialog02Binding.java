/*
 * Binds the second sort dialog layout to three row containers. inflate builds the view tree and
 * delegates to bind, which fetches each required child in turn and fails fast on the first missing
 * one. The resulting object only holds references and owns no other state.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class SortDialog02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createDataLay;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final RelativeLayout fileTotalLay;

  private SortDialog02Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout createDataLay,
      @NonNull RelativeLayout fileNameLay, @NonNull RelativeLayout fileTotalLay) {
    this.rootView = rootView;
    this.createDataLay = createDataLay;
    this.fileNameLay = fileNameLay;
    this.fileTotalLay = fileTotalLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialog02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialog02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView does it. In that
    // case parent must be non-null, even though it is marked nullable.
    View root = inflater.inflate(R.layout.sort_dialog_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialog02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so id always names the view that was missing. For example,
    // if fileName_lay is absent, fileTotal_lay is never searched for.
    missingId: {
      id = R.id.create_data_lay;
      RelativeLayout createDataLay = ViewBindings.findChildViewById(rootView, id);
      if (createDataLay == null) {
        break missingId;
      }

      id = R.id.fileName_lay;
      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.fileTotal_lay;
      RelativeLayout fileTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTotalLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one; here the
      // three rows are RelativeLayouts.
      return new SortDialog02Binding((LinearLayout) rootView, createDataLay, fileNameLay,
          fileTotalLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
