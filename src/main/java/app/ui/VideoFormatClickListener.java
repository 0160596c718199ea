/*
 * Handles clicks on the video format conversion screen. One class serves several buttons, and each
 * instance is bound to the activity and an action number. Action 0 starts a conversion unless the
 * target format equals the input's extension, going through a CommentDialog when the
 * VIDEO_TAG_FORMAT flag is on. Action 1 opens the resolution dialog. Action 2 and the default
 * refill the activity's shared formatList with fixed choices and open the frame dialog or the
 * format dialog. Action 3 opens the rename dialog with the input's base name.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.FormatDialog;
import com.talritor.noisereduction.view.FrameDialog;
import com.talritor.noisereduction.view.ReNameDialog;
import com.talritor.noisereduction.view.ResoutionDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.ActivityCallbacks;
import flags.FeatureFlags;
import kotlin.text.StringsKt;
import util.FileUtils;
import common.ToastHolder;

public final class VideoFormatClickListener implements View.OnClickListener {
    /**
     * Picks the button this instance serves; any value other than 0 to 3 opens the format list.
     */
    public final int _action;
    public final VideoFormatActivity _activity;

    public VideoFormatClickListener(VideoFormatActivity videoFormatActivity, int action) {
        this._action = action;
        this._activity = videoFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this._action;
        VideoFormatActivity videoFormatActivity = this._activity;
        switch (action) {
            case 0: {
                String inputPath = videoFormatActivity.videoPath;
                // A conversion to the format the file already has is refused with a toast.
                if (Intrinsics.areEqual(FileUtils.getExtension(inputPath), videoFormatActivity.targetFormat)) {
                    // One Toast kept in ToastHolder is reused, so repeated clicks replace its text
                    // instead of stacking new toasts.
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(videoFormatActivity, "请选择不同格式进行转换！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请选择不同格式进行转换！");
                    }
                    // At the bottom. The offset is 64dp rounded to pixels; at
                    // density 2.0 that is 128.5, truncated to 128.
                    ToastHolder.toast.setGravity(Gravity.BOTTOM, 0, (int) (videoFormatActivity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                    ToastHolder.toast.show();
                } else if (FeatureFlags.isEnabled("VIDEO_TAG_FORMAT")) {
                    // With the flag on, the conversion goes through the comment dialog and
                    // ActivityCallbacks action 8 instead of starting here.
                    new CommentDialog(videoFormatActivity, "WATCH_TV_VIDEO_FORMAT", new ActivityCallbacks(videoFormatActivity, 8)).show();
                } else {
                    videoFormatActivity.convertVideo();
                }
                break;
            }
            case 1: {
                ((ResoutionDialog) videoFormatActivity.resolutionDialog.getValue()).showResolution(String.valueOf(videoFormatActivity.videoWidth), String.valueOf(videoFormatActivity.videoHeight));
                break;
            }
            case 2: {
                ArrayList list = videoFormatActivity.formatList;
                // formatList is shared by this case and the default, so it is cleared first;
                // without that, each click would append the choices again.
                list.clear();
                list.add(new FormatBean("15"));
                list.add(new FormatBean("25"));
                list.add(new FormatBean("35"));
                list.add(new FormatBean("50"));
                list.add(new FormatBean("75"));
                list.add(new FormatBean("85"));
                list.add(new FormatBean("100"));
                list.add(new FormatBean("115"));
                FrameDialog frameDialog = (FrameDialog) videoFormatActivity.frameDialog.getValue();
                // The list is set before show and submitted to the adapter after it, so the dialog
                // displays these eight values.
                frameDialog.frameList = list;
                frameDialog.show();
                BaseQuickAdapter adapter = frameDialog.adapter;
                adapter.submitList(frameDialog.frameList);
                break;
            }
            case 3: {
                ReNameDialog renameDialog = (ReNameDialog) videoFormatActivity.renameDialog.getValue();
                String inputPath = videoFormatActivity.videoPath;
                // File name between the last "/" and the last "."
                int slashIndex = StringsKt.lastIndexOf(inputPath, "/", StringsKt.getLastIndex(inputPath), false);
                int dotIndex = StringsKt.lastIndexOf(inputPath, ".", StringsKt.getLastIndex(inputPath), false);
                String baseName;
                // A dot only counts if it comes after the last slash. For "/sdcard/a/clip.mp4" the
                // slash is at 9 and the dot at 14, giving "clip". A path with no slash, no
                // extension, or an empty path gives "".
                if (slashIndex != -1 && dotIndex > slashIndex) {
                    baseName = inputPath.substring(slashIndex + 1, dotIndex);
                } else {
                    baseName = "";
                }
                renameDialog.showRename(videoFormatActivity.requestCode, baseName);
                break;
            }
            default: {
                ArrayList list = videoFormatActivity.formatList;
                // This is the same shared list as in case 2, refilled here with ten container
                // names.
                list.clear();
                list.add(new FormatBean("mp4"));
                list.add(new FormatBean("avi"));
                list.add(new FormatBean("mpeg"));
                list.add(new FormatBean("mkv"));
                list.add(new FormatBean("wmv"));
                list.add(new FormatBean("flv"));
                list.add(new FormatBean("ts"));
                list.add(new FormatBean("3gp"));
                list.add(new FormatBean("mov"));
                list.add(new FormatBean("amv"));
                ((FormatDialog) videoFormatActivity.formatDialog.getValue()).showFormats(list);
                break;
            }
        }
    }
}
