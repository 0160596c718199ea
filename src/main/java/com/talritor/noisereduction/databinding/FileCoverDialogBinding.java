/*
 * Gives typed access to the file_cover_dialog layout: a close container, three LinearLayout rows
 * each paired with a TextView for format, time and total size, a name row and text, and cancel and
 * confirm buttons. The inflate overloads build the tree and call bind, which resolves all eleven
 * children by ID in a fixed order and throws on the first one it cannot find. Callers fill the
 * text fields with file details and attach listeners to the buttons and the close container.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class FileCoverDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a button, so any click handling on it comes from the listener a
   * caller sets.
   */
  @NonNull
  public final LinearLayout closeLay;

  /**
   * The container row for the format text; callers can hide or show the whole row through it.
   */
  @NonNull
  public final LinearLayout fileFormatLay;

  /**
   * Holds the format value itself; its row is fileFormatLay, which is looked up separately.
   */
  @NonNull
  public final TextView fileFormatText;

  @NonNull
  public final TextView fileName;

  /**
   * The container for fileName, kept separate so that the row and its text can be handled on their
   * own.
   */
  @NonNull
  public final LinearLayout fileNameLay;

  /**
   * The row that holds fileTimeText.
   */
  @NonNull
  public final LinearLayout fileTimeLay;

  @NonNull
  public final TextView fileTimeText;

  /**
   * The row that holds fileTotalSize.
   */
  @NonNull
  public final LinearLayout fileTotalLay;

  @NonNull
  public final TextView fileTotalSize;

  /**
   * Plain Button widgets, unlike the MaterialButton or TextView cancel and confirm controls in
   * other dialogs here.
   */
  @NonNull
  public final Button viewCancel;

  @NonNull
  public final Button viewConfirm;

  /**
   * Private, so instances exist only after bind has found all eleven children non-null.
   */
  private FileCoverDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeLay,
      @NonNull LinearLayout fileFormatLay, @NonNull TextView fileFormatText,
      @NonNull TextView fileName, @NonNull LinearLayout fileNameLay,
      @NonNull LinearLayout fileTimeLay, @NonNull TextView fileTimeText,
      @NonNull LinearLayout fileTotalLay, @NonNull TextView fileTotalSize,
      @NonNull Button viewCancel, @NonNull Button viewConfirm) {
    this.rootView = rootView;
    this.closeLay = closeLay;
    this.fileFormatLay = fileFormatLay;
    this.fileFormatText = fileFormatText;
    this.fileName = fileName;
    this.fileNameLay = fileNameLay;
    this.fileTimeLay = fileTimeLay;
    this.fileTimeText = fileTimeText;
    this.fileTotalLay = fileTotalLay;
    this.fileTotalSize = fileTotalSize;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because when it attaches it returns the parent rather
    // than the new root. If attachToParent is true, the view is added to parent here, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.file_cover_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileCoverDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the order of the constructor's parameters. If file_format_text and fileName
    // are both absent, only file_format_text is reported, because the block stops at the first
    // null.
    missingId: {
      id = R.id.close_lay;
      LinearLayout closeLay = ViewBindings.findChildViewById(rootView, id);
      if (closeLay == null) {
        break missingId;
      }

      // The IDs mix naming styles (fileFormat_lay, file_format_text, fileName); each must match
      // the layout exactly or the lookup returns null.
      id = R.id.fileFormat_lay;
      LinearLayout fileFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (fileFormatLay == null) {
        break missingId;
      }

      id = R.id.file_format_text;
      TextView fileFormatText = ViewBindings.findChildViewById(rootView, id);
      if (fileFormatText == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileName_lay;
      LinearLayout fileNameLay = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLay == null) {
        break missingId;
      }

      id = R.id.file_time_lay;
      LinearLayout fileTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTimeLay == null) {
        break missingId;
      }

      id = R.id.file_time_text;
      TextView fileTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fileTimeText == null) {
        break missingId;
      }

      id = R.id.fileTotal_lay;
      LinearLayout fileTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTotalLay == null) {
        break missingId;
      }

      id = R.id.file_total_size;
      TextView fileTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (fileTotalSize == null) {
        break missingId;
      }

      // The viewCancel and viewConfirm IDs are also used in other dialog layouts; the lookup
      // searches only beneath this rootView.
      id = R.id.viewCancel;
      Button viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new FileCoverDialogBinding((LinearLayout) rootView, closeLay, fileFormatLay,
          fileFormatText, fileName, fileNameLay, fileTimeLay, fileTimeText, fileTotalLay,
          fileTotalSize, viewCancel, viewConfirm);
    }
    // The resource name gives a readable form of the integer ID, so the error message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
