/*
 * Gives typed access to the dialog_vol layout: a seek bar, a completion label, a volume label and
 * a close label under a LinearLayout root. inflate builds the views and passes the root to bind,
 * which finds each child by ID and builds the binding only when all four are present. Callers
 * typically read or set the seek bar's progress and attach listeners to the labels.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogVolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the sb_volume ID; its range and value come from the layout and from callers.
   */
  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvVoiceVolume;

  @NonNull
  public final TextView viewClose;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogVolBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar sbVolume,
      @NonNull TextView tvComplete, @NonNull TextView tvVoiceVolume, @NonNull TextView viewClose) {
    this.rootView = rootView;
    this.sbVolume = sbVolume;
    this.tvComplete = tvComplete;
    this.tvVoiceVolume = tvVoiceVolume;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the new root, not the parent; addView then
    // attaches it if asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The seek bar is checked first. For example, with both sb_volume and viewClose absent, the
    // exception names sb_volume.
    missingId: {
      id = R.id.sb_volume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      id = R.id.viewClose;
      TextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVolBinding((LinearLayout) rootView, sbVolume, tvComplete, tvVoiceVolume,
          viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
