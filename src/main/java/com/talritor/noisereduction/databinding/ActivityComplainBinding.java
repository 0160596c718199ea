/*
 * Wraps the activity_complain layout. inflate builds the tree, bind finds a MaterialButton, a
 * Toolbar and three EditTexts by id, and the binding keeps them in final fields with the
 * CoordinatorLayout root. bind is the only path to the private constructor and returns only when
 * all five lookups succeed. A missing id throws a NullPointerException naming it.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talritor.noisereduction.R;

/**
 * Holds the five bound views and the root, nothing else.
 */
public final class ActivityComplainBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText viewDD;

  @NonNull
  public final EditText viewPhone;

  @NonNull
  public final EditText viewXQ;

  /**
   * Private; arguments arrive from bind already null-checked.
   */
  private ActivityComplainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btSubmit, @NonNull Toolbar toolbar, @NonNull EditText viewDD,
      @NonNull EditText viewPhone, @NonNull EditText viewXQ) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.toolbar = toolbar;
    this.viewDD = viewDD;
    this.viewPhone = viewPhone;
    this.viewXQ = viewXQ;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result; attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btSubmit, toolbar, viewDD, viewPhone and viewXQ in that order.
   */
  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to it. For example, a layout lacking viewPhone leaves
    // id as R.id.viewPhone at the throw.
    missingId: {
      id = R.id.btSubmit;
      MaterialButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDD;
      EditText viewDD = ViewBindings.findChildViewById(rootView, id);
      if (viewDD == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      EditText viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewXQ;
      EditText viewXQ = ViewBindings.findChildViewById(rootView, id);
      if (viewXQ == null) {
        break missingId;
      }

      // The root element must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityComplainBinding((CoordinatorLayout) rootView, btSubmit, toolbar, viewDD,
          viewPhone, viewXQ);
    }
    // Reached only after a break; the failed id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
