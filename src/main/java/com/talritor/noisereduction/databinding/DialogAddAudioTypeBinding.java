/*
 * Binds the dialog_add_audio_type layout: a LinearLayout root with a close ImageView and two
 * TextViews. inflate and bind work as in the other bindings, with bind failing on the first of the
 * three children it cannot find.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogAddAudioTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvVideoExtract;

  /**
   * Called only by bind after all three lookups return non-null.
   */
  private DialogAddAudioTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvMusic, @NonNull TextView tvVideoExtract) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMusic = tvMusic;
    this.tvVideoExtract = tvVideoExtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAudioTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAudioTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by the explicit addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_audio_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAudioTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run iv_close, tv_music, then tv_video_extract. The id left at the break is the first
    // missing one, and it is used in the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_video_extract;
      TextView tvVideoExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExtract == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new DialogAddAudioTypeBinding((LinearLayout) rootView, ivClose, tvMusic,
          tvVideoExtract);
    }
    // getResourceName turns the failed id into a name such as …:id/tv_music for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
