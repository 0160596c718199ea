/*
 * Inflates or binds the dialog_edithome layout and holds its LinearLayout root plus twelve
 * children. These are an editable file name field, layouts and text views for format, time and
 * total size, a close layout and three buttons. Both inflate overloads pass the inflated root to
 * bind, which resolves all twelve ids in a fixed order and throws a NullPointerException naming
 * the first one not found. A binding is therefore only built with every view present.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class DialogEdithomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeDialog;

  /**
   * AppCompatEditText rather than TextView, so this is the one child whose text the user can edit.
   */
  @NonNull
  public final AppCompatEditText editFileName;

  @NonNull
  public final LinearLayout fileFormatLay;

  @NonNull
  public final TextView fileFormatText;

  @NonNull
  public final LinearLayout fileNameLay;

  @NonNull
  public final LinearLayout fileTimeLay;

  @NonNull
  public final TextView fileTimeText;

  @NonNull
  public final LinearLayout fileTotalLay;

  /**
   * fileTotalLay is the container and fileTotalSize a TextView; bind looks up both separately, so
   * removing the inner text view from the layout fails binding even if the container remains.
   */
  @NonNull
  public final TextView fileTotalSize;

  @NonNull
  public final Button viewCancel;

  @NonNull
  public final Button viewShare;

  @NonNull
  public final Button viewShow;

  /**
   * Parameter order matches the field order and the lookup order in bind; the constructor is
   * private so only bind supplies it.
   */
  private DialogEdithomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeDialog, @NonNull AppCompatEditText editFileName,
      @NonNull LinearLayout fileFormatLay, @NonNull TextView fileFormatText,
      @NonNull LinearLayout fileNameLay, @NonNull LinearLayout fileTimeLay,
      @NonNull TextView fileTimeText, @NonNull LinearLayout fileTotalLay,
      @NonNull TextView fileTotalSize, @NonNull Button viewCancel, @NonNull Button viewShare,
      @NonNull Button viewShow) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.editFileName = editFileName;
    this.fileFormatLay = fileFormatLay;
    this.fileFormatText = fileFormatText;
    this.fileNameLay = fileNameLay;
    this.fileTimeLay = fileTimeLay;
    this.fileTimeText = fileTimeText;
    this.fileTotalLay = fileTotalLay;
    this.fileTotalSize = fileTotalSize;
    this.viewCancel = viewCancel;
    this.viewShare = viewShare;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdithomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdithomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only if requested, so callers that attach must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edithome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdithomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Twelve lookups follow, each setting id before the search so the error after the block
      // names the right view.
      id = R.id.close_dialog;
      LinearLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // Ids mix naming styles (edit_fileName, fileFormat_lay, file_format_text); each must match
      // the layout's id exactly or that lookup returns null.
      id = R.id.edit_fileName;
      AppCompatEditText editFileName = ViewBindings.findChildViewById(rootView, id);
      if (editFileName == null) {
        break missingId;
      }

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

      id = R.id.viewCancel;
      Button viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewShare;
      Button viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewShow;
      Button viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; this line is only reached after all twelve lookups
      // returned non-null.
      return new DialogEdithomeBinding((LinearLayout) rootView, closeDialog, editFileName,
          fileFormatLay, fileFormatText, fileNameLay, fileTimeLay, fileTimeText, fileTotalLay,
          fileTotalSize, viewCancel, viewShare, viewShow);
    }
    // Example: if fileTimeLay exists but file_time_text does not, id is R.id.file_time_text and
    // the message ends with its resource name; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
