/*
 * Holds the root RelativeLayout of a file row and its four child views. inflate creates the row
 * and hands it to bind. bind finds each child by id and builds the binding only when all four
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Binding for the item_file_02 layout: one file row with its icon, name, time and check mark.
 */
public final class ItemFile02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFile02Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFile02Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root's layout attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFile02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. When attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFile02Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first missing view. The lookups
    // run in this fixed order.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemFile02Binding((RelativeLayout) rootView, ivCheck, ivIcon, tvName, tvTime);
    }
    // getResourceName yields the full package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
