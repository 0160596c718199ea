/*
 * Handles the confirm and cancel buttons of the sound channel dialog used by the batch audio
 * extraction screen. Confirm requires a chosen FormatBean with a non-empty name, then writes the
 * name into the activity's label and maps it to the activity's channelLayout before clearing the
 * selection, blanking the name and dismissing. Cancel clears the same state without touching the
 * activity. Both paths restyle the convert button after dismiss, reading the dialog's binding as a
 * SamplingRateDialogBinding.
 */
package app.dialog.click;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.ActivityVideoBatchExtractAudioBinding;
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.SoundTrackDialog;

import common.ToastHolder;
import kotlin.jvm.internal.Intrinsics;

// 音轨
public final class SoundTrackClickListener implements View.OnClickListener {
   public final Context context;
   public final SoundTrackDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
	    Context context = this.context;
	    SoundTrackDialog soundTrackDialog = this.dialog;
		switch (i) {
			case 0:
				int i2 = SoundTrackDialog.NO_SELECTION;
				Intrinsics.checkNotNullParameter(soundTrackDialog, "this$0");
				if (soundTrackDialog.selectedFormat == null || soundTrackDialog.selectedFormat.getFileName() == null || Intrinsics.areEqual(soundTrackDialog.selectedFormat.getFileName(), "")) {
					// If the context is null, an empty choice returns without any message and the
					// dialog stays open.
					if (context != null) {
						Toast toast = ToastHolder.toast;
						if (toast != null) {
							toast.setText("请选择声道！！");
						} else {
							ToastHolder.toast = Toast.makeText(context, "请选择声道！！", Toast.LENGTH_LONG);
						}
						Toast toast2 = ToastHolder.toast;
						Intrinsics.checkNotNull(toast2);
						// Bottom offset is 64dp in pixels: density 1.5 gives (int)(96 + 0.5) = 96.
						toast2.setGravity(Gravity.BOTTOM, 0, (int) (context.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
						Toast toast3 = ToastHolder.toast;
						Intrinsics.checkNotNull(toast3);
						toast3.show();
						return;
					}
					return;
				}
				// The dialog's listener must actually be a VideoBatchExtractAudioActivity, or this
				// cast throws ClassCastException.
				VideoBatchExtractAudioActivity activity = (VideoBatchExtractAudioActivity) soundTrackDialog.listener;
				FormatBean formatBean = soundTrackDialog.selectedFormat;
				Intrinsics.checkNotNullParameter(formatBean, "formatBean");
				ActivityVideoBatchExtractAudioBinding activityVideoBatchExtractAudioBinding = (ActivityVideoBatchExtractAudioBinding) activity.getBinding();
				activityVideoBatchExtractAudioBinding.soundTrackText.setText(formatBean.getFileName());
				String fileName = formatBean.getFileName();
				// String switch on hashCode; each case re-checks equals so a hash collision cannot
				// pick the wrong branch.
				switch (fileName.hashCode()) {
					case 21395606:
						// Right channel (右声道) maps to 0, left (左声道) to 1, stereo (立体声道) to 2; any
						// other name leaves channelLayout unchanged while the label still shows
						// it.
						if (fileName.equals("右声道")) {
							activity.channelLayout = 0;
							break;
						}
						break;
					case 23843273:
						if (fileName.equals("左声道")) {
							activity.channelLayout = 1;
							break;
						}
						break;
					case 956737867:
						if (fileName.equals("立体声道")) {
							activity.channelLayout = 2;
							break;
						}
						break;
				}
				FlagDialgItemAdapter flagDialgItemAdapter = soundTrackDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter);
				flagDialgItemAdapter.setSelectedPosition(-1);
				// Blanking the name means the next confirm fails validation until an item is
				// picked again.
				soundTrackDialog.selectedFormat.setFileName("");
				soundTrackDialog.dismiss();
				SamplingRateDialogBinding activityToolboxCutBinding = (SamplingRateDialogBinding) soundTrackDialog.binding;
				View textView = activityToolboxCutBinding.convertBtn;
				Intrinsics.checkNotNull(context);
				textView.setBackground(context.getDrawable(R.drawable.bg_circle_10));
				activityToolboxCutBinding.convertBtn.setText("请选择声道");
				return;
			default:
				int i3 = SoundTrackDialog.NO_SELECTION;
				Intrinsics.checkNotNullParameter(soundTrackDialog, "this$0");
				// Cancel guards against a null selectedFormat, so it works even before anything
				// was chosen.
				if (soundTrackDialog.selectedFormat != null && soundTrackDialog.selectedFormat.getFileName() != null) {
					soundTrackDialog.selectedFormat.setFileName("");
				}
				FlagDialgItemAdapter flagDialgItemAdapter2 = soundTrackDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter2);
				flagDialgItemAdapter2.setSelectedPosition(-1);
				soundTrackDialog.dismiss();
				SamplingRateDialogBinding activityToolboxCutBinding2 = (SamplingRateDialogBinding) soundTrackDialog.binding;
				View textView2 = activityToolboxCutBinding2.convertBtn;
				Intrinsics.checkNotNull(context);
				textView2.setBackground(context.getDrawable(R.drawable.bg_circle_10));
				activityToolboxCutBinding2.convertBtn.setText("请选择声道");
				return;
		}
  }

   /**
    * The activity serves as the context for toasts and drawables; it need not be the dialog's
    * listener.
    */
   public SoundTrackClickListener(SoundTrackDialog dialog, VideoBatchExtractAudioActivity activity, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.context = activity;
   }
}
