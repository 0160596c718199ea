/*
 * Wraps a price row: the root RelativeLayout, a LinearLayout and four text views. inflate builds
 * the row, and bind looks up all five children, building the binding only if none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

/**
 * Binding for the item_price_list layout: one VIP price row with its name, price, discount and original price.
 */
public final class ItemPriceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * viewTop is the one LinearLayout among the children; the other four are TextViews, and each
   * lookup below is typed to match.
   */
  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final TextView viewTopDiscount;

  @NonNull
  public final TextView viewTopMoney;

  @NonNull
  public final TextView viewTopName;

  @NonNull
  public final TextView viewTopOriginalPrice;

  private ItemPriceListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout viewTop, @NonNull TextView viewTopDiscount, @NonNull TextView viewTopMoney, @NonNull TextView viewTopName, @NonNull TextView viewTopOriginalPrice) {
    this.rootView = rootView;
    this.viewTop = viewTop;
    this.viewTopDiscount = viewTopDiscount;
    this.viewTopMoney = viewTopMoney;
    this.viewTopName = viewTopName;
    this.viewTopOriginalPrice = viewTopOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout width and height attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching here rather than in the inflater. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that was not found.
    // For example, it holds viewTopMoney when the first two views exist and that one does not.
    missingId: {
      id = R.id.viewTop;
      // findChildViewById searches below the root, so the view may sit at any depth under it.
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTopDiscount;
      TextView viewTopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDiscount == null) {
        break missingId;
      }

      id = R.id.viewTopMoney;
      TextView viewTopMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMoney == null) {
        break missingId;
      }

      id = R.id.viewTopName;
      TextView viewTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewTopName == null) {
        break missingId;
      }

      id = R.id.viewTopOriginalPrice;
      TextView viewTopOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTopOriginalPrice == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the root is cast to RelativeLayout.
      return new ItemPriceListBinding((RelativeLayout) rootView, viewTop, viewTopDiscount, viewTopMoney, viewTopName, viewTopOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
