/*
 * Binds the frame_dialog layout: a RelativeLayout root with two LinearLayouts, two TextViews, an
 * EditText and a RecyclerView, all exposed as final fields. inflate turns the XML into views, and
 * bind walks the six IDs in order, building the binding only when all are present. The binding
 * holds references and adds no listeners, so reading edit_frame or filling video_frame_list
 * happens wherever the binding is used.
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

public final class FrameDialogBinding implements ViewBinding {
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
   * Receives views that bind has already found, so every field is non-null from construction on;
   * no other code path reaches this constructor.
   */
  private FrameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeDialogLay, @NonNull TextView convertBtn,
      @NonNull EditText editFrame, @NonNull TextView myText, @NonNull LinearLayout myselfSoultion,
      @NonNull RecyclerView videoFrameList) {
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
  public static FrameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root's layout_ attributes are then
    // not turned into layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // holding exactly that ID for the message below.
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
      // The result is cast to EditText at this assignment, so a view with this ID that is not an
      // EditText raises ClassCastException here rather than yielding null.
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

      return new FrameDialogBinding((RelativeLayout) rootView, closeDialogLay, convertBtn,
          editFrame, myText, myselfSoultion, videoFrameList);
    }
    // With my_text absent, the first three lookups succeed, the fourth breaks out, and the message
    // names my_text's resource even if later IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
