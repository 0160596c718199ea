/*
 * Gives typed access to the four TextViews in the dialog_share layout under a LinearLayout root.
 * The inflate overloads create the view tree and call bind, which looks up each TextView by ID and
 * throws as soon as one is missing; the private constructor only stores what bind found. Callers
 * show getRoot and attach a listener to each text view.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewQq;

  @NonNull
  public final TextView viewQqFriend;

  @NonNull
  public final TextView viewWx;

  @NonNull
  public final TextView viewWxFriend;

  /**
   * Reached only through bind, so all four views are known to be non-null.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView viewQq,
      @NonNull TextView viewQqFriend, @NonNull TextView viewWx, @NonNull TextView viewWxFriend) {
    this.rootView = rootView;
    this.viewQq = viewQq;
    this.viewQqFriend = viewQqFriend;
    this.viewWx = viewWx;
    this.viewWxFriend = viewWxFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the layout's own view rather than
    // the parent, which inflate returns when it attaches. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. For example, if viewQq and viewWx are both absent, the exception
    // names viewQq because it is checked first.
    missingId: {
      id = R.id.viewQq;
      TextView viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.viewQqFriend;
      TextView viewQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewQqFriend == null) {
        break missingId;
      }

      id = R.id.viewWx;
      TextView viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.viewWxFriend;
      TextView viewWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewWxFriend == null) {
        break missingId;
      }

      // ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, viewQq, viewQqFriend, viewWx,
          viewWxFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
