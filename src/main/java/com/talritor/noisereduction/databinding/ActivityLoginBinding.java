/*
 * Binds the activity_login layout to nine typed views under a RelativeLayout root. Either inflate
 * overload produces the view tree and delegates to bind. bind looks each view up by id in a fixed
 * order and constructs the holder only if none is missing. Otherwise it throws
 * NullPointerException naming the first absent id. Callers use getRoot for the tree and the public
 * fields for the two login rows, the return and title images, the four text views and the check
 * box.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnQqLogin;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final LinearLayout btnWxLogin;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final CheckBox viewCheck;

  /**
   * Private constructor; instances come only from bind, which guarantees all nine views are
   * present before calling it.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnQqLogin, @NonNull ImageView btnReturn,
      @NonNull LinearLayout btnWxLogin, @NonNull ImageView ivTitle, @NonNull TextView tvQq,
      @NonNull TextView tvWx, @NonNull TextView tvXy, @NonNull TextView tvYs,
      @NonNull CheckBox viewCheck) {
    this.rootView = rootView;
    this.btnQqLogin = btnQqLogin;
    this.btnReturn = btnReturn;
    this.btnWxLogin = btnWxLogin;
    this.ivTitle = ivTitle;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
    this.tvXy = tvXy;
    this.tvYs = tvYs;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to addView below rather than done by the inflater, so both
    // branches return the same binding from bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_qq_login;
      // Lookups run top to bottom and stop at the first miss, so with btn_qq_login and tv_ys both
      // absent only btn_qq_login is reported.
      LinearLayout btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      LinearLayout btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      // Ids use the layout's own naming while fields use camel case, as with btn_qq_login to
      // btnQqLogin; viewCheck is the same in both.
      CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnQqLogin, btnReturn, btnWxLogin,
          ivTitle, tvQq, tvWx, tvXy, tvYs, viewCheck);
    }
    // The reported name comes from the resource id, not the field, so a missing btnWxLogin shows
    // up as package:id/btn_wx_login in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
