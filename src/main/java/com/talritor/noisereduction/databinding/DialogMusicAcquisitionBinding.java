/*
 * Holds typed references to the dialog_music_acquisition layout's saveVideo text view and
 * viewClose image, under a LinearLayout root. The two inflate overloads build the tree and defer
 * to bind. bind checks saveVideo first and viewClose second, and throws on the first missing id.
 * Only when both are found is the private constructor called.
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

public final class DialogMusicAcquisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under saveVideo must stay assignable to TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final ImageView viewClose;

  private DialogMusicAcquisitionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveVideo, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.saveVideo = saveVideo;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static DialogMusicAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below; attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_music_acquisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicAcquisitionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogMusicAcquisitionBinding((LinearLayout) rootView, saveVideo, viewClose);
    }
    // Example: a tree with viewClose but no saveVideo leaves id at R.id.saveVideo, so the message
    // names saveVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
