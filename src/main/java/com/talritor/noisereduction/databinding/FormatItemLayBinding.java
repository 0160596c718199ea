/*
 * Wraps the format_item_lay layout so callers reach its RelativeLayout root and its flag_text
 * TextView through fields. Both inflate overloads funnel into bind, which finds the child by ID
 * and throws with the missing resource name, so a returned binding always holds non-null views.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class FormatItemLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flagText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only a view it has
   * already checked for null.
   */
  private FormatItemLayBinding(@NonNull RelativeLayout rootView, @NonNull TextView flagText) {
    this.rootView = rootView;
    this.flagText = flagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater shape the root's layout params for that
    // parent without adding it; the add below happens only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.format_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatItemLayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flag_text;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      return new FormatItemLayBinding((RelativeLayout) rootView, flagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
