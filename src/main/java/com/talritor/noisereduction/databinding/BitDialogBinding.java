/*
 * Binds the bit_dialog layout to a RelativeLayout root and six children: two LinearLayouts, two
 * TextViews, an EditText and a RecyclerView. inflate creates the view tree and passes it to bind.
 * bind resolves each child in a fixed order and builds the binding only when all six are present,
 * so an instance never holds a null field.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class BitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeDialogLay;

  @NonNull
  public final TextView convertBtn;

  @NonNull
  public final EditText editFrame;

  @NonNull
  public final TextView myText;

  @NonNull
  public final LinearLayout myselfSoultion;

  @NonNull
  public final RecyclerView videoFrameList;

  /**
   * Private and called only from bind once all six lookups have succeeded; it only stores the
   * references.
   */
  private BitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeDialogLay, @NonNull TextView convertBtn,
      @NonNull EditText editFrame, @NonNull TextView myText,
      @NonNull LinearLayout myselfSoultion, @NonNull RecyclerView videoFrameList) {
    this.rootView = rootView;
    this.closeDialogLay = closeDialogLay;
    this.convertBtn = convertBtn;
    this.editFrame = editFrame;
    this.myText = myText;
    this.myselfSoultion = myselfSoultion;
    this.videoFrameList = videoFrameList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller decides where it goes, for example as
    // a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params, while attaching
    // stays under the addView below.
    View root = inflater.inflate(R.layout.bit_dialog, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // The id written before each search is the one left behind on a break; with close_dialog_lay
    // and edit_frame both missing, only close_dialog_lay is reported.
    missingId: {
      id = R.id.close_dialog_lay;
      LinearLayout closeDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogLay == null) {
        break missingId;
      }

      id = R.id.convert_btn;
      TextView convertBtn = ViewBindings.findChildViewById(rootView, id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.edit_frame;
      // The generic result is cast to EditText, so a view of another class under edit_frame throws
      // ClassCastException rather than being treated as missing.
      EditText editFrame = ViewBindings.findChildViewById(rootView, id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.my_text;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.myself_soultion;
      LinearLayout myselfSoultion = ViewBindings.findChildViewById(rootView, id);
      if (myselfSoultion == null) {
        break missingId;
      }

      id = R.id.video_frame_list;
      RecyclerView videoFrameList = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BitDialogBinding((RelativeLayout) rootView, closeDialogLay, convertBtn, editFrame,
          myText, myselfSoultion, videoFrameList);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
