/*
 * Binds my_layout, whose root is a RelativeLayout, and exposes twenty child views as final fields:
 * mostly RelativeLayout rows, plus image views, text views, one LinearLayout and two plain Views.
 * The inflate overloads create the tree and pass it to bind, which walks the twenty ids one after
 * another. A null result for any id exits the labeled block, and the code after it turns that id
 * into its resource name for a NullPointerException. Only when all twenty are present does the
 * private constructor receive them, so every public field of a built instance refers to a real
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Holds one reference per bound child; nothing is looked up again after bind returns, so callers
 * read the fields directly.
 */
public final class MyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Declared as plain View, so this lookup accepts any widget type under view_01 and only fails
   * when the id is absent.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final RelativeLayout viewFavorableComment;

  @NonNull
  public final RelativeLayout viewFeedback;

  @NonNull
  public final RelativeLayout viewFenx;

  @NonNull
  public final RelativeLayout viewLogoff;

  @NonNull
  public final RelativeLayout viewLogout;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final ImageView viewPersonIm;

  @NonNull
  public final RelativeLayout viewPolicy;

  @NonNull
  public final RelativeLayout viewProtocol;

  @NonNull
  public final RelativeLayout viewQq;

  @NonNull
  public final RelativeLayout viewSet;

  @NonNull
  public final RelativeLayout viewSq;

  @NonNull
  public final TextView viewTime;

  @NonNull
  public final RelativeLayout viewWt;

  @NonNull
  public final RelativeLayout viewZxkf;

  /**
   * Parameters arrive in the same order bind looks the views up; many share the RelativeLayout
   * type, so swapping two at the call site would compile and bind the wrong rows.
   */
  private MyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReturn,
      @NonNull TextView btnVip, @NonNull LinearLayout llVip, @NonNull View view01,
      @NonNull View view02, @NonNull RelativeLayout viewFavorableComment,
      @NonNull RelativeLayout viewFeedback, @NonNull RelativeLayout viewFenx,
      @NonNull RelativeLayout viewLogoff, @NonNull RelativeLayout viewLogout,
      @NonNull TextView viewName, @NonNull ImageView viewPersonIm,
      @NonNull RelativeLayout viewPolicy, @NonNull RelativeLayout viewProtocol,
      @NonNull RelativeLayout viewQq, @NonNull RelativeLayout viewSet,
      @NonNull RelativeLayout viewSq, @NonNull TextView viewTime, @NonNull RelativeLayout viewWt,
      @NonNull RelativeLayout viewZxkf) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnVip = btnVip;
    this.llVip = llVip;
    this.view01 = view01;
    this.view02 = view02;
    this.viewFavorableComment = viewFavorableComment;
    this.viewFeedback = viewFeedback;
    this.viewFenx = viewFenx;
    this.viewLogoff = viewLogoff;
    this.viewLogout = viewLogout;
    this.viewName = viewName;
    this.viewPersonIm = viewPersonIm;
    this.viewPolicy = viewPolicy;
    this.viewProtocol = viewProtocol;
    this.viewQq = viewQq;
    this.viewSet = viewSet;
    this.viewSq = viewSq;
    this.viewTime = viewTime;
    this.viewWt = viewWt;
    this.viewZxkf = viewZxkf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent argument is used only for layout params while attachment stays off; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The twenty lookups run in a fixed order and the first null ends the block, so with several
      // ids absent only the earliest one in this order is reported.
      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      // Each lookup's result is assigned to its declared type; if btn_vip in the layout were not a
      // TextView, the assignment would throw ClassCastException rather than take the break path.
      TextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_favorable_comment;
      RelativeLayout viewFavorableComment = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorableComment == null) {
        break missingId;
      }

      // Resource names are used exactly as written in the layout, including their mixed case,
      // since R.id constants are case-sensitive.
      id = R.id.view_Feedback;
      RelativeLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_fenx;
      RelativeLayout viewFenx = ViewBindings.findChildViewById(rootView, id);
      if (viewFenx == null) {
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

      // Example: all ten lookups above succeed and viewName is absent, so id becomes R.id.viewName
      // and the exception names it; viewPersonIm and the later ids are never searched.
      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPersonIm;
      ImageView viewPersonIm = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonIm == null) {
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

      id = R.id.viewQq;
      RelativeLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.view_set;
      RelativeLayout viewSet = ViewBindings.findChildViewById(rootView, id);
      if (viewSet == null) {
        break missingId;
      }

      id = R.id.view_sq;
      RelativeLayout viewSq = ViewBindings.findChildViewById(rootView, id);
      if (viewSq == null) {
        break missingId;
      }

      id = R.id.viewTime;
      TextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_wt;
      RelativeLayout viewWt = ViewBindings.findChildViewById(rootView, id);
      if (viewWt == null) {
        break missingId;
      }

      id = R.id.view_zxkf;
      RelativeLayout viewZxkf = ViewBindings.findChildViewById(rootView, id);
      if (viewZxkf == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root must be a RelativeLayout
      // or this cast throws ClassCastException.
      return new MyLayoutBinding((RelativeLayout) rootView, btnReturn, btnVip, llVip, view01,
          view02, viewFavorableComment, viewFeedback, viewFenx, viewLogoff, viewLogout, viewName,
          viewPersonIm, viewPolicy, viewProtocol, viewQq, viewSet, viewSq, viewTime, viewWt,
          viewZxkf);
    }
    // getResourceName maps the stored numeric id back to its package:id/entry form so the
    // exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
