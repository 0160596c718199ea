/*
 * Holds direct references to the fourteen views of the activity_pay_vip layout under a
 * RelativeLayout root, so callers reach them without repeated view searches. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every required child by ID and
 * stops at the first one that is absent. It then either builds the instance or throws an exception
 * naming that ID. The constructor is private, so a binding exists only once every view was found,
 * and all fields stay final and non-null for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ActivityPayVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tvZfxy;

  @NonNull
  public final TextView view1;

  @NonNull
  public final RelativeLayout viewAl;

  @NonNull
  public final ImageView viewAlIm;

  @NonNull
  public final RelativeLayout viewBottom02;

  @NonNull
  public final TextView viewBottomDiscount02;

  @NonNull
  public final TextView viewBottomMoney02;

  @NonNull
  public final TextView viewBottomName02;

  @NonNull
  public final TextView viewBottomOriginalPrice02;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final TextView viewSure;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final ImageView viewWxIm;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is a non-null view from
   * the same tree as rootView.
   */
  private ActivityPayVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tvZfxy,
      @NonNull TextView view1, @NonNull RelativeLayout viewAl, @NonNull ImageView viewAlIm,
      @NonNull RelativeLayout viewBottom02, @NonNull TextView viewBottomDiscount02,
      @NonNull TextView viewBottomMoney02, @NonNull TextView viewBottomName02,
      @NonNull TextView viewBottomOriginalPrice02, @NonNull ImageView viewClose,
      @NonNull RecyclerView viewRecyclerView, @NonNull TextView viewSure,
      @NonNull RelativeLayout viewWx, @NonNull ImageView viewWxIm) {
    this.rootView = rootView;
    this.tvZfxy = tvZfxy;
    this.view1 = view1;
    this.viewAl = viewAl;
    this.viewAlIm = viewAlIm;
    this.viewBottom02 = viewBottom02;
    this.viewBottomDiscount02 = viewBottomDiscount02;
    this.viewBottomMoney02 = viewBottomMoney02;
    this.viewBottomName02 = viewBottomName02;
    this.viewBottomOriginalPrice02 = viewBottomOriginalPrice02;
    this.viewClose = viewClose;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSure = viewSure;
    this.viewWx = viewWx;
    this.viewWxIm = viewWxIm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent-derived
    // layout params, so the caller must place it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, which therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null. The first missing
    // view in this order is the one reported, and later views are not searched.
    missingId: {
      id = R.id.tv_zfxy;
      // findChildViewById searches the root's descendants and the result is cast to the declared
      // type. A view with this ID but a different class fails with ClassCastException rather than
      // the missing-view error.
      LinearLayout tvZfxy = ViewBindings.findChildViewById(rootView, id);
      if (tvZfxy == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewAl;
      RelativeLayout viewAl = ViewBindings.findChildViewById(rootView, id);
      if (viewAl == null) {
        break missingId;
      }

      id = R.id.viewAlIm;
      ImageView viewAlIm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlIm == null) {
        break missingId;
      }

      id = R.id.viewBottom_02;
      RelativeLayout viewBottom02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom02 == null) {
        break missingId;
      }

      id = R.id.viewBottomDiscount_02;
      TextView viewBottomDiscount02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDiscount02 == null) {
        break missingId;
      }

      id = R.id.viewBottomMoney_02;
      TextView viewBottomMoney02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMoney02 == null) {
        break missingId;
      }

      id = R.id.viewBottomName_02;
      TextView viewBottomName02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomName02 == null) {
        break missingId;
      }

      id = R.id.viewBottomOriginalPrice_02;
      TextView viewBottomOriginalPrice02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomOriginalPrice02 == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      id = R.id.viewWx;
      RelativeLayout viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.viewWxIm;
      ImageView viewWxIm = ViewBindings.findChildViewById(rootView, id);
      if (viewWxIm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException only after all fourteen children were found.
      return new ActivityPayVipBinding((RelativeLayout) rootView, tvZfxy, view1, viewAl, viewAlIm,
          viewBottom02, viewBottomDiscount02, viewBottomMoney02, viewBottomName02,
          viewBottomOriginalPrice02, viewClose, viewRecyclerView, viewSure, viewWx, viewWxIm);
    }
    // Reached only through a break. The resource name gives the full package:type/entry form of
    // the failing ID for the message. The local String and the block label share a name without
    // conflict, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
