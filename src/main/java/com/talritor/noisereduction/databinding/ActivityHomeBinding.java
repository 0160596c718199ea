/*
 * Wraps the activity_home layout. inflate builds the view tree from the layout resource and passes
 * it to bind. bind resolves seven views by id in a fixed order and fails on the first one not
 * found: three radio buttons, a radio group, view01, the viewAd frame and the ViewPagerEx page
 * holder. The resulting holder exposes them as final fields next to the RelativeLayout root
 * returned by getRoot.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.view.ViewPagerEx;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnMain;

  @NonNull
  public final RadioButton btnMy;

  @NonNull
  public final RadioButton btnTools;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View view01;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ViewPagerEx viewPage;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnMain,
      @NonNull RadioButton btnMy, @NonNull RadioButton btnTools, @NonNull RadioGroup radioGroup,
      @NonNull View view01, @NonNull FrameLayout viewAd, @NonNull ViewPagerEx viewPage) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnMy = btnMy;
    this.btnTools = btnTools;
    this.radioGroup = radioGroup;
    this.view01 = view01;
    this.viewAd = viewAd;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_main;
      RadioButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_my;
      RadioButton btnMy = ViewBindings.findChildViewById(rootView, id);
      if (btnMy == null) {
        break missingId;
      }

      id = R.id.btn_tools;
      RadioButton btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view_01;
      // view01 is typed as plain View, so any widget carrying the view_01 id satisfies this
      // lookup.
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // The found view is cast to ViewPagerEx at this assignment, so a view of another type under
      // this id throws ClassCastException instead of reaching the missing-id report.
      ViewPagerEx viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, btnMain, btnMy, btnTools,
          radioGroup, view01, viewAd, viewPage);
    }
    // If btn_main through view_01 are all found but viewAd is not, id equals R.id.viewAd when the
    // block is left, so the message names viewAd and none of the earlier views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
