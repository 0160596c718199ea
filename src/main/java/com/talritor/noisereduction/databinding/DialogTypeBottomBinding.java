/*
 * Gives typed access to the dialog_type_bottom layout, a LinearLayout root with four TextViews.
 * The inflate overloads create the views and call bind; bind finds the children one by one and
 * either returns a complete binding or throws, naming the first view it could not find. Callers
 * use getRoot as dialog content and attach a handler to each TextView.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogTypeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPhoneMemory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so every instance comes from bind and holds four non-null views.
   */
  private DialogTypeBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocal,
      @NonNull TextView tvPhoneMemory, @NonNull TextView tvSearch, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvLocal = tvLocal;
    this.tvPhoneMemory = tvPhoneMemory;
    this.tvSearch = tvSearch;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root rather than the parent; the view
    // is added manually afterwards. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_type_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is tvLocal, tvPhoneMemory, tvSearch, tvVideo. If only tvSearch is missing, the two
    // earlier lookups succeed and the exception names tvSearch.
    missingId: {
      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvPhoneMemory;
      TextView tvPhoneMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMemory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogTypeBottomBinding((LinearLayout) rootView, tvLocal, tvPhoneMemory, tvSearch,
          tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
