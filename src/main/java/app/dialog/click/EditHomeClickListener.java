/*
 * Handles clicks on the file action dialog, routing each to one FileActionListener method and then
 * dismissing. The mode chosen at construction selects rename (0), move (1), share (2) or, for any
 * other value, save-as; only rename reads the name field, the rest pass the dialog's filePath.
 */
package app.dialog.click;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talritor.noisereduction.databinding.DialogEdithomeBinding;
import com.talritor.noisereduction.view.EditHomeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class EditHomeClickListener implements View.OnClickListener {
   public final EditHomeDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
		EditHomeDialog mDialog = this.dialog;
		ViewBinding binding = mDialog.binding;
		FileActionListener listener = mDialog.listener;
		switch (i) {
			case 0:
				CharSequence text = ((DialogEdithomeBinding) binding).editFileName.getText();
				// z stays true for null or zero-length text; whitespace-only text counts as a
				// name.
				boolean z = true;
				if (text != null && text.length() != 0) {
					z = false;
				}
				// 名称为空时以当前时间命名
				if (z) {
					((DialogEdithomeBinding) binding).editFileName.setHint("重命名不能为空");
					// Fallback name follows the pattern yyyyMMdd_HHmmss, always 15 characters, in
					// the default time zone.
					String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
					Intrinsics.checkNotNullExpressionValue(format, "strName");
					listener.onRename(format);
					mDialog.dismiss();
					return;
				}
				listener.onRename(((DialogEdithomeBinding) binding).editFileName.getEditableText().toString());
				mDialog.dismiss();
				return;
			case 1:
				listener.onMove(mDialog.filePath);
				mDialog.dismiss();
				return;
			case 2:
				listener.onShare(mDialog.filePath);
				mDialog.dismiss();
				return;
			// Any mode outside 0 to 2 ends up as save-as.
			default:
				listener.onSaveAs(mDialog.filePath);
				mDialog.dismiss();
				return;
		}
  }

   public EditHomeClickListener(EditHomeDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }
}
