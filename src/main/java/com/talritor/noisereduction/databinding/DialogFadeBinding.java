/*
 * Inflates or binds the dialog_fade layout and exposes its LinearLayout root, six radio buttons
 * with the RadioGroup rgTime, and six text views including viewClose. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass it to bind. bind resolves
 * thirteen ids in order and builds the binding only when every one is found, otherwise throwing
 * with the first missing resource name.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogFadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each radio button is its own field, found by id anywhere below the root rather than read from
   * rgTime.
   */
  @NonNull
  public final RadioButton btn01;

  @NonNull
  public final RadioButton btn02;

  @NonNull
  public final RadioButton btn03;

  @NonNull
  public final RadioButton btn04;

  @NonNull
  public final RadioButton btn05;

  @NonNull
  public final RadioButton btn06;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvOriginalFadeIn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView tvTitle03;

  /**
   * Typed as TextView here, whereas viewClose in the confirm dialog binding is an
   * AppCompatImageView; each binding casts the found view to its own type.
   */
  @NonNull
  public final TextView viewClose;

  /**
   * Private; bind is the only caller and passes thirteen non-null children plus the root.
   */
  private DialogFadeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btn01,
      @NonNull RadioButton btn02, @NonNull RadioButton btn03, @NonNull RadioButton btn04,
      @NonNull RadioButton btn05, @NonNull RadioButton btn06, @NonNull RadioGroup rgTime,
      @NonNull TextView tvComplete, @NonNull TextView tvOriginalFadeIn, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle02, @NonNull TextView tvTitle03, @NonNull TextView viewClose) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn05 = btn05;
    this.btn06 = btn06;
    this.rgTime = rgTime;
    this.tvComplete = tvComplete;
    this.tvOriginalFadeIn = tvOriginalFadeIn;
    this.tvTitle = tvTitle;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for inflate itself; the later addView attaches when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFadeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The six radio buttons are resolved first, then rgTime, then the text views; this order
      // decides which id is reported when several are absent.
      id = R.id.btn01;
      RadioButton btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.btn02;
      RadioButton btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn03;
      RadioButton btn03 = ViewBindings.findChildViewById(rootView, id);
      if (btn03 == null) {
        break missingId;
      }

      id = R.id.btn04;
      RadioButton btn04 = ViewBindings.findChildViewById(rootView, id);
      if (btn04 == null) {
        break missingId;
      }

      id = R.id.btn05;
      RadioButton btn05 = ViewBindings.findChildViewById(rootView, id);
      if (btn05 == null) {
        break missingId;
      }

      id = R.id.btn06;
      RadioButton btn06 = ViewBindings.findChildViewById(rootView, id);
      if (btn06 == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvOriginalFadeIn;
      TextView tvOriginalFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalFadeIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle02;
      TextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = R.id.tvTitle03;
      TextView tvTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle03 == null) {
        break missingId;
      }

      id = R.id.viewClose;
      TextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout, reached only when all thirteen lookups
      // succeeded.
      return new DialogFadeBinding((LinearLayout) rootView, btn01, btn02, btn03, btn04, btn05, btn06,
          rgTime, tvComplete, tvOriginalFadeIn, tvTitle, tvTitle02, tvTitle03, viewClose);
    }
    // Example: with btn04 and tvTitle both missing, the break happens at btn04, so the exception
    // names btn04 and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
