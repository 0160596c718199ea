/*
 * Handles clicks on the batch audio-extraction screen, with the action number fixed at
 * construction choosing the behaviour. Action 0 opens the rename dialog. Actions 1 to 4 fill the
 * activity's selectedItems list with output formats, sample rates, bit rates or channel choices
 * and show the matching picker. Any other value starts extraction. Because the four pickers share
 * the one selectedItems list, each click clears and refills it before handing it to its dialog.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.view.BitDialog;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.FormatDialog;
import com.talritor.noisereduction.view.ReNameDialog;
import com.talritor.noisereduction.view.SamplingRateDialog;
import com.talritor.noisereduction.view.SoundTrackDialog;

import app.listeners.ActivityCallbacks;

import flags.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoBatchExtractClickListener implements View.OnClickListener {
    public final int action;
    public final VideoBatchExtractAudioActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                // Extraction is gated. While the batch-extract tag still needs unlocking, a
                // CommentDialog is shown with ActivityCallbacks kind 4 instead, and nothing is
                // extracted on this click.
                if (FeatureFlags.needsUnlock("VIDEO_TAG_EXTRACTAUDIO_BATCH")) {
                    new CommentDialog(this.activity, "WATCH_TV_VIDEO_EXTRACTAUDIO_BATCH", new ActivityCallbacks(this.activity, 4)).show();
                    return;
                }
                // A type of "-1" routes to extractFromFileInfos. Any other type goes to
                // extractFromMediaInfos, and so does null, because Intrinsics.areEqual compares
                // null safely.
                if (Intrinsics.areEqual(this.activity.getType(), "-1")) {
                    this.activity.extractFromFileInfos();
                    return;
                }
                this.activity.extractFromMediaInfos();
                return;
            }
            case 4: {
                // Clearing first keeps repeated clicks from appending a second copy of the three
                // channel entries.
                this.activity.selectedItems.clear();
                this.activity.selectedItems.add(new FormatBean("左声道"));
                this.activity.selectedItems.add(new FormatBean("右声道"));
                this.activity.selectedItems.add(new FormatBean("立体声"));
                SoundTrackDialog soundTrackDialog = (SoundTrackDialog) this.activity.soundTrackDialog.getValue();
                // The list is set before show() and then submitted to the adapter again, so the
                // visible rows are the entries just filled in.
                soundTrackDialog.setTrackList(this.activity.selectedItems);
                soundTrackDialog.show();
                ((SamplingRateDialogBinding) soundTrackDialog.binding).dialogTitle.setText("选择声道");
                BaseQuickAdapter adapter = soundTrackDialog.adapter;
                adapter.submitList(soundTrackDialog.getTrackList());
                return;
            }
            case 3: {
                this.activity.selectedItems.clear();
                this.activity.selectedItems.add(new FormatBean("32"));
                this.activity.selectedItems.add(new FormatBean("64"));
                this.activity.selectedItems.add(new FormatBean("128"));
                this.activity.selectedItems.add(new FormatBean("224"));
                this.activity.selectedItems.add(new FormatBean("264"));
                // Same sequence as the channel picker: set the items, show the dialog, then submit
                // the items to its adapter.
                BitDialog bitDialog = (BitDialog) this.activity.bitRateDialog.getValue();
                bitDialog.setItems(this.activity.selectedItems);
                bitDialog.show();
                BaseQuickAdapter adapter = bitDialog.adapter;
                adapter.submitList(bitDialog.getItems());
                return;
            }
            case 2: {
                this.activity.selectedItems.clear();
                // Eight sample-rate strings, lowest first, in the order the picker will list them.
                this.activity.selectedItems.add(new FormatBean("8000"));
                this.activity.selectedItems.add(new FormatBean("11025"));
                this.activity.selectedItems.add(new FormatBean("12000"));
                this.activity.selectedItems.add(new FormatBean("16000"));
                this.activity.selectedItems.add(new FormatBean("22050"));
                this.activity.selectedItems.add(new FormatBean("32000"));
                this.activity.selectedItems.add(new FormatBean("44100"));
                this.activity.selectedItems.add(new FormatBean("48000"));
                SamplingRateDialog samplingRateDialog = (SamplingRateDialog) this.activity.sampleRateDialog.getValue();
                samplingRateDialog.setRateList(this.activity.selectedItems);
                samplingRateDialog.show();
                BaseQuickAdapter adapter = samplingRateDialog.adapter;
                adapter.submitList(samplingRateDialog.getRateList());
                return;
            }
            case 1: {
                this.activity.selectedItems.clear();
                // The format picker takes the list directly through showFormats, with no separate
                // adapter submission here.
                this.activity.selectedItems.add(new FormatBean("mp3"));
                this.activity.selectedItems.add(new FormatBean("aac"));
                this.activity.selectedItems.add(new FormatBean("m4a"));
                this.activity.selectedItems.add(new FormatBean("wav"));
                this.activity.selectedItems.add(new FormatBean("flac"));
                ((FormatDialog) this.activity.formatDialog.getValue()).showFormats(this.activity.selectedItems);
                return;
            }
            case 0: 
        }
        // Rename is pre-filled with the base name of srcPath.
        ReNameDialog reNameDialog = (ReNameDialog) this.activity.reNameDialog.getValue();
        String str = this.activity.srcPath;
        String name = "";
        // Both searches run backward from the last character. For "/storage/a/clip.mp4" the last
        // slash is at 10 and the last dot at 15, so substring(11, 15) gives "clip". If either
        // character is missing, the name stays empty.
        int i = StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false);
        int i2 = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
        if (i != -1 && i2 != -1) {
            i = i + 1;
            name = str.substring(i, i2);
        }
        // The dialog receives the activity's selectedIndex together with the derived name.
        reNameDialog.showWithName(this.activity.selectedIndex, name);
    }

    public VideoBatchExtractClickListener(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int n) {
        this.action = n;
        this.activity = videoBatchExtractAudioActivity;
    }
}
