/*
 * One listener class serves two unrelated screens, chosen by which constructor built it. The
 * BitDialog constructor sets mode 0, which switches the bit-rate dialog from list selection to
 * typed entry. The PreviewItemFragment constructor sets mode 1, which opens the previewed item in
 * an external video app. host and target are stored as Object and cast back in onClick, so each
 * mode relies on its matching constructor having set them.
 */
package app.dialog.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.databinding.BitDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.BitDialog;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.PreviewItemFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClick implements View.OnClickListener {
    public final int mode;
    /**
     * Mode 0: the activity, used as the Context. Mode 1: the preview fragment.
     */
    public final Object host;
    /**
     * Mode 0: the BitDialog. Mode 1: the Item to play.
     */
    public final Object target;

    public DialogActionClick(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, BitDialog bitDialog) {
        this.mode = 0;
        this.target = bitDialog;
        this.host = videoBatchExtractAudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object host = this.host;
        Object target = this.target;
        switch (mode) {
            case 0: {
                BitDialog bitDialog = (BitDialog) target;
                FlagDialgItemAdapter flagDialgItemAdapter = bitDialog.adapter;
                Intrinsics.checkNotNull(flagDialgItemAdapter);
                // The selection is cleared on every tap, even when the dialog is already editable.
                flagDialgItemAdapter.setSelectedPosition(-1);
                // Only the first tap changes the look; further taps while editable do nothing
                // more. editable=true makes BitDialogClick's confirm read the typed text instead
                // of the list, and its reset reverses these view changes.
                if (!bitDialog.editable) {
                    bitDialog.editable = true;
                    ViewBinding viewBinding = bitDialog.binding;
                    ((BitDialogBinding) viewBinding).myselfSoultion.setBackgroundResource(R.drawable.cun_bg_2);
                    Context context = (Context) host;
                    // Throws when this listener was built with a null activity.
                    Intrinsics.checkNotNull(context);
                    ColorStateList colorStateList = context.getResources().getColorStateList(R.color.app_white);
                    Intrinsics.checkNotNullExpressionValue(colorStateList, "context!!.resources.getC…teList(R.color.app_white)");
                    ((BitDialogBinding) viewBinding).myText.setTextColor(colorStateList);
                    ((BitDialogBinding) viewBinding).editFrame.setFocusable(true);
                    ((BitDialogBinding) viewBinding).editFrame.setFocusableInTouchMode(true);
                    ((BitDialogBinding) viewBinding).convertBtn.setBackground(context.getDrawable(R.drawable.bg_circle_03));
                    ((BitDialogBinding) viewBinding).convertBtn.setText("确认");
                    return;
                }
                return;
            }
            default: {
                PreviewItemFragment previewItemFragment = (PreviewItemFragment) host;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(((Item) target).d, "video/*");
                try {
                    previewItemFragment.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the intent, ActivityNotFoundException is caught and a
                    // short toast from the picker library's resources is shown instead.
                    Toast.makeText(previewItemFragment.getContext(), com.zhihu.matisse.R.string.error_no_video_activity, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Mode 1 constructor; the Item supplies the data handed to the viewer.
     */
    public DialogActionClick(PreviewItemFragment previewItemFragment, Item item) {
        this.mode = 1;
        this.host = previewItemFragment;
        this.target = item;
    }
}
