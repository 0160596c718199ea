/*
 * Binds the fragment_work layout, whose ConstraintLayout root holds a ViewPager, a LinearLayout
 * and a Material TabLayout. inflate builds the tree, and bind looks the three children up in
 * order, stopping at the first absent one and reporting its name. The binding only collects the
 * views; nothing here connects the TabLayout to the ViewPager.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talritor.noisereduction.R;

public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager fg1viewPager;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager fg1viewPager, @NonNull LinearLayout llTitle,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fg1viewPager = fg1viewPager;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Lookups run fg1viewPager, ll_title, then tabLayout. If ll_title and tabLayout are both
    // absent, only ll_title is named, because the block is left at the first null.
    missingId: {
      id = R.id.fg1viewPager;
      ViewPager fg1viewPager = ViewBindings.findChildViewById(rootView, id);
      if (fg1viewPager == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Every child passed here has been null-checked; the root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentWorkBinding((ConstraintLayout) rootView, fg1viewPager, llTitle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
