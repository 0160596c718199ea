/*
 * Binds the activity_person_list layout, whose root is a LinearLayout, to a toolbar, a title text,
 * one untyped view and five RelativeLayout rows, each exposed as a final field. inflate creates
 * the tree and hands it to bind. bind resolves the eight children in a fixed order and throws
 * NullPointerException naming the first absent ID, so a returned instance always has every field
 * set.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityPersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever widget class carries this ID.
   */
  @NonNull
  public final View view02;

  @NonNull
  public final RelativeLayout viewLogoff;

  @NonNull
  public final RelativeLayout viewLogout;

  @NonNull
  public final RelativeLayout viewPolicy;

  @NonNull
  public final RelativeLayout viewProtocol;

  @NonNull
  public final RelativeLayout viewSq;

  /**
   * Parameter order must match the argument order in bind. Five parameters share the
   * RelativeLayout type, so a swap would still compile but bind the wrong rows.
   */
  private ActivityPersonListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull View view02, @NonNull RelativeLayout viewLogoff,
      @NonNull RelativeLayout viewLogout, @NonNull RelativeLayout viewPolicy,
      @NonNull RelativeLayout viewProtocol, @NonNull RelativeLayout viewSq) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view02 = view02;
    this.viewLogoff = viewLogoff;
    this.viewLogout = viewLogout;
    this.viewPolicy = viewPolicy;
    this.viewProtocol = viewProtocol;
    this.viewSq = viewSq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller must add it to a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and the parent only shapes the layout params. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id still set to the failing lookup.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_Logoff;
      RelativeLayout viewLogoff = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoff == null) {
        break missingId;
      }

      id = R.id.view_Logout;
      RelativeLayout viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_policy;
      RelativeLayout viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      id = R.id.view_protocol;
      RelativeLayout viewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (viewProtocol == null) {
        break missingId;
      }

      id = R.id.view_sq;
      RelativeLayout viewSq = ViewBindings.findChildViewById(rootView, id);
      if (viewSq == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ActivityPersonListBinding((LinearLayout) rootView, toolbar, tvTitle, view02,
          viewLogoff, viewLogout, viewPolicy, viewProtocol, viewSq);
    }
    // Only reached after a break, so id always holds one of the eight child IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
