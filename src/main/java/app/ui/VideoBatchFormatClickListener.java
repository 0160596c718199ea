/*
 * One click handler for the controls of VideoBatchFormatActivity, where the action given at
 * construction picks the branch. Action 0 starts the batch job and 1 opens the resolution dialog
 * with the current size. Action 2 and the default refill the activity's shared selectedItems list,
 * with FrameDialog values or format names, and show the matching dialog. Action 3 opens the rename
 * dialog with the current video's file name.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.FormatDialog;
import com.talritor.noisereduction.view.FrameDialog;
import com.talritor.noisereduction.view.ReNameDialog;
import com.talritor.noisereduction.view.ResoutionDialog;
import com.umeng.analytics.MobclickAgent;

import app.listeners.ActivityCallbacks;
import flags.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VideoBatchFormatClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick specific branches, and any other value falls to the format-list branch.
     */
    public final int action;
    public final VideoBatchFormatActivity activity;

    public VideoBatchFormatClickListener(VideoBatchFormatActivity videoBatchFormatActivity, int i) {
        this.action = i;
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoBatchFormatActivity activity = this.activity;
        VideoBatchFormatLauncher videoBatchFormatLauncher = VideoBatchFormatActivity.launcher;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The analytics event is recorded on every press, before the flag check decides
                // which path runs.
                MobclickAgent.onEvent(activity, "videobatch", "videobatch");
                // When the flag is on, a CommentDialog is shown and nothing is started here.
                // Otherwise a type of "-1" copies the batch and any other type converts it.
                if (FeatureFlags.isEnabled("VIDEO_TAG_FORMAT_BATCH")) {
                    new CommentDialog(activity, "WATCH_TV_VIDEO_FORMAT_BATCH", new ActivityCallbacks(activity, 5)).show();
                    return;
                } else if (Intrinsics.areEqual(activity.getType(), "-1")) {
                    activity.startBatchCopy();
                    return;
                } else {
                    activity.startBatchConvert();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ResoutionDialog) activity.resolutionDialog.getValue()).showResolution(String.valueOf(activity.videoWidth), String.valueOf(activity.videoHeight));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList<FormatBean> arrayList = activity.selectedItems;
                // Clearing first stops repeated clicks from piling up duplicates. The default
                // branch refills this same list with format names.
                arrayList.clear();
                arrayList.add(new FormatBean("15"));
                arrayList.add(new FormatBean("25"));
                arrayList.add(new FormatBean("35"));
                arrayList.add(new FormatBean("50"));
                arrayList.add(new FormatBean("75"));
                arrayList.add(new FormatBean("85"));
                arrayList.add(new FormatBean("100"));
                arrayList.add(new FormatBean("115"));
                FrameDialog value = (FrameDialog) activity.frameDialog.getValue();
                value.getClass();
                // The dialog field gets the same list object as selectedItems, so later changes to
                // selectedItems are visible through frameList.
                value.frameList = arrayList;
                value.show();
                // The adapter is read only after show(), and it must be non-null by then or
                // checkNotNull throws.
                BaseQuickAdapter<FormatBean, ?> baseQuickAdapter = value.adapter;
                Intrinsics.checkNotNull(baseQuickAdapter);
                baseQuickAdapter.submitList(value.frameList);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ReNameDialog value2 = (ReNameDialog) activity.renameDialog.getValue();
                // mVideoPath must be non-null here or checkNotNull throws. For
                // "/sdcard/Movies/clip.mp4" the last "/" is at 14 and the last "." at 19, so
                // substring(15, 19) gives "clip".
                String str = activity.mVideoPath;
                Intrinsics.checkNotNull(str);
                // the name between the last "/" and the last "." of the path
                int indexOf$default = str.lastIndexOf("/");
                int indexOf$default2 = str.lastIndexOf(".");
                String str2 = "";
                // If the last "." comes before the last "/", the file name has no extension and
                // no name is taken.
                if (!(indexOf$default == -1 || indexOf$default2 == -1 || indexOf$default2 < indexOf$default)) {
                    String substring = str.substring(indexOf$default + 1, indexOf$default2);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    str2 = substring;
                }
                value2.showRename(activity.noRequest, str2);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList<FormatBean> arrayList2 = activity.selectedItems;
                arrayList2.clear();
                arrayList2.add(new FormatBean("mp4"));
                arrayList2.add(new FormatBean("avi"));
                arrayList2.add(new FormatBean("mpeg"));
                arrayList2.add(new FormatBean("mkv"));
                arrayList2.add(new FormatBean("wmv"));
                arrayList2.add(new FormatBean("flv"));
                arrayList2.add(new FormatBean("ts"));
                arrayList2.add(new FormatBean("3gp"));
                arrayList2.add(new FormatBean("mov"));
                arrayList2.add(new FormatBean("amv"));
                ((FormatDialog) activity.formatDialog.getValue()).showFormats(arrayList2);
                return;
        }
    }
}
