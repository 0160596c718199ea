/*
 * Handles the clicks of AudioListMultipleActivity, with one listener instance per button told
 * apart by mode. It reads and changes the activity's shared fields directly: selectedMedia,
 * mediaList, audioAdapter, firstLoad, pendingPosition and the view binding. Selection warnings go
 * through the single shared toast in ToastHolder, which is reused instead of being created for
 * each click. Other modes open a file list activity, a music acquisition dialog, the sort dialog
 * or a bottom popup that is anchored to llBottom and lists the selected items.
 */
package app.audio.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity;
import com.talritor.noisereduction.view.BottomPopup;
import com.talritor.noisereduction.view.MusicAcquisitionDialog;
import com.talritor.noisereduction.view.SortDialog;

import app.listeners.ActivityCallbacks;
import builder.PermissionBuilder;
import popup.PopupConfig;
import common.ToastHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultipleListClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Modes 0 to 5 each have their own branch; any other value
     * falls to the bottom-popup branch.
     */
    public final int mode;
    public final AudioListMultipleActivity activity;

    public MultipleListClickListener(AudioListMultipleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AudioListMultipleActivity activity = this.activity;
        switch (this.mode) {
            // Checks the selection. An empty selection shows one message. When audioType is
            // "audio_tag_stereosynthesis", a count other than two shows another, so one or three
            // files fail but exactly two pass.
            case 0: {
                ArrayList selectedMedia = activity.selectedMedia;
                if (selectedMedia.size() <= 0) {
                    // ToastHolder.toast is created only the first time and is then reused with new
                    // text. A second click replaces the visible message instead of queuing another
                    // toast.
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "\u8bf7\u9009\u62e9\u6587\u4ef6\uff01", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("\u8bf7\u9009\u62e9\u6587\u4ef6\uff01");
                    }
                    // bottom, lifted by 64dp
                    ToastHolder.toast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
                    ToastHolder.toast.show();
                } else if (Objects.equals(activity.audioType, "audio_tag_stereosynthesis") && selectedMedia.size() != 2) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "\u8bf7\u9009\u62e9\u4e24\u4e2a\u6587\u4ef6\uff01", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("\u8bf7\u9009\u62e9\u4e24\u4e2a\u6587\u4ef6\uff01");
                    }
                    // Converts 64dp to pixels and rounds to the nearest pixel. For example,
                    // density 3.0 gives 192 + 0.5, which truncates to 192; density 1.5 gives 96.5,
                    // which truncates to 96.
                    ToastHolder.toast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
                    ToastHolder.toast.show();
                }
                return;
            }
            // Runs the same selection checks as mode 0, with the same messages.
            case 1: {
                ArrayList selectedMedia = activity.selectedMedia;
                if (selectedMedia.size() <= 0) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "\u8bf7\u9009\u62e9\u6587\u4ef6\uff01", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("\u8bf7\u9009\u62e9\u6587\u4ef6\uff01");
                    }
                    ToastHolder.toast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
                    ToastHolder.toast.show();
                } else if (Objects.equals(activity.audioType, "audio_tag_stereosynthesis") && selectedMedia.size() != 2) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "\u8bf7\u9009\u62e9\u4e24\u4e2a\u6587\u4ef6\uff01", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("\u8bf7\u9009\u62e9\u4e24\u4e2a\u6587\u4ef6\uff01");
                    }
                    ToastHolder.toast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
                    ToastHolder.toast.show();
                }
                return;
            }
            case 2: {
                // Passes the fixed tag "AUDIO_TAG_FORMAT" to PhoneAudioFileListActivity's
                // companion launcher.
                PhoneAudioFileListActivity.Companion.startActivity(activity, "AUDIO_TAG_FORMAT");
                return;
            }
            case 3: {
                // firstLoad acts as the toggle state of tvCheck. When it is set, the click clears
                // it, deselects every adapter item, refreshes the whole list, resets
                // pendingPosition to -1, empties selectedMedia and resets the tvNumber label.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.getBinding().tvCheck.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_check_no));
                    BaseQuickAdapter adapter = activity.audioAdapter;
                    for (MediaInfo mediaInfo : (List<MediaInfo>) adapter.getItems()) {
                        mediaInfo.setSelect(false);
                    }
                    activity.audioAdapter.notifyDataSetChanged();
                    activity.pendingPosition = -1;
                    activity.selectedMedia.clear();
                    activity.getBinding().tvNumber.setText("0\u4e2a");
                    return;
                }
                // Turning the toggle on only swaps tvCheck's background. It does not mark any item
                // as selected.
                activity.firstLoad = true;
                activity.getBinding().tvCheck.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_check));
                return;
            }
            case 4: {
                // The dialog gets an AudioListMultipleHolder wrapping this activity as its
                // callback.
                MusicAcquisitionDialog dialog = new MusicAcquisitionDialog(activity, new AudioListMultipleHolder(activity));
                dialog.show();
                return;
            }
            case 5: {
                // With no items in mediaList, a short toast is shown instead of the sort dialog.
                if (activity.mediaList.size() <= 0) {
                    Toast.makeText(activity, "\u65e0\u4f5c\u54c1\u6570\u636e", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((SortDialog) activity.lazyValue.getValue()).show();
                return;
            }
            default: {
                ArrayList selectedMedia = activity.selectedMedia;
                // An empty selection returns silently here, with no toast, unlike modes 0 and 1.
                if (selectedMedia.size() == 0) return;
                PermissionBuilder builder = new PermissionBuilder(activity, 3);
                LinearLayout llBottom = activity.getBinding().llBottom;
                ((PopupConfig) builder.config).anchorView = llBottom;
                // The popup gets the selection size as a string, the live selectedMedia list and
                // an ActivityCallbacks in mode 0 bound to the activity.
                BasePopupView popupView = new BottomPopup(activity, String.valueOf(selectedMedia.size()), selectedMedia, new ActivityCallbacks(activity, 0));
                // Gives the popup the builder's config, which now carries the llBottom anchor,
                // before o is called.
                popupView.b = (PopupConfig) builder.config;
                popupView.o();
            }
        }
    }
}
