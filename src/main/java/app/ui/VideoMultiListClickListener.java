/*
 * One click handler for the controls of VideoMultiListActivity, with the constructor's action
 * picking the branch. The branches open and close the search bar, leave the screen, toggle edit
 * mode, and show a bottom popup for the selection. Others open the next screen for the chosen
 * videos, open the phone file list, or show the sort dialog. Branches share state held on the
 * activity, mainly isEditing, searchResults, keyword and the adapter. For example, leaving edit
 * mode empties searchResults, so the popup and next-screen branches then find nothing selected.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;
import com.talritor.noisereduction.view.BottomPopup;
import com.talritor.noisereduction.view.SortDialog;

import app.listeners.ActivityCallbacks;
import app.share2.PreferenceStore;
import builder.PermissionBuilder;
import popup.PopupConfig;
import common.ToastHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VideoMultiListClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick specific branches, and any other value opens the sort dialog.
     */
    public final int action;
    public final VideoMultiListActivity activity;

    public VideoMultiListClickListener(VideoMultiListActivity videoMultiListActivity, int i) {
        this.action = i;
        this.activity = videoMultiListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoMultiListActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This is the reverse of the closing state in action 1, except that help stays
                // hidden in both.
                activity.getBinding().etSearch.setVisibility(View.VISIBLE);
                activity.getBinding().btnClose.setVisibility(View.VISIBLE);
                activity.getBinding().tvTitle.setVisibility(View.GONE);
                activity.getBinding().btnSearch.setVisibility(View.GONE);
                activity.getBinding().btnHelp.setVisibility(View.GONE);
                activity.getBinding().sortImgLay.setVisibility(View.GONE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CharSequence text = activity.getBinding().etSearch.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.etSearch.text");
                // Closing works in two presses. With text in the field the first press only clears
                // it, and a press on the now-empty field hides the search bar.
                if (text.length() == 0) {
                    activity.getBinding().etSearch.setVisibility(View.GONE);
                    activity.getBinding().btnClose.setVisibility(View.GONE);
                    activity.getBinding().tvTitle.setVisibility(View.VISIBLE);
                    activity.getBinding().btnSearch.setVisibility(View.VISIBLE);
                    activity.getBinding().btnHelp.setVisibility(View.GONE);
                    activity.getBinding().sortImgLay.setVisibility(View.VISIBLE);
                    return;
                }
                activity.getBinding().etSearch.setText("");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Leaving edit mode unchecks every item, redraws the list, resets filterType to
                // -1, empties searchResults and sets the count label back to zero.
                if (activity.isEditing) {
                    activity.isEditing = false;
                    activity.getBinding().tvCheck.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_check_no));
                    BaseQuickAdapter adapter = activity.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    // The adapter must be non-null here or checkNotNull throws.
                    for (MediaInfo select : (List<MediaInfo>) adapter.getItems()) {
                        select.setSelect(false);
                    }
                    RecyclerView.Adapter adapter2 = activity.getAdapter();
                    Intrinsics.checkNotNull(adapter2);
                    // A full refresh is needed so every row shows its cleared check, not only
                    // visible or changed ones.
                    adapter2.notifyDataSetChanged();
                    activity.filterType = -1;
                    activity.searchResults.clear();
                    activity.getBinding().tvNumber.setText("0个");
                    return;
                }
                // Entering edit mode only swaps the check icon and does not touch any selection.
                activity.isEditing = true;
                activity.getBinding().tvCheck.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_check));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList arrayList = activity.searchResults;
                Intrinsics.checkNotNull(arrayList);
                // An empty selection does nothing. Otherwise a BottomPopup lists the selected
                // items with their count as text, so 3 items give "3", and llBottom is set as the
                // config's bottomView.
                if (arrayList.size() != 0) {
                    PermissionBuilder permissionBuilder = new PermissionBuilder(activity, 3);
                    LinearLayout linearLayout = activity.getBinding().llBottom;
                    PopupConfig popupConfig = (PopupConfig) permissionBuilder.config;
                    popupConfig.bottomView = linearLayout;
                    BasePopupView bottomPopup = new BottomPopup(activity, String.valueOf(arrayList.size()), arrayList, new ActivityCallbacks(activity, 1));
                    // The config from the PermissionBuilder is attached to the popup before o() is
                    // called.
                    bottomPopup.b = popupConfig;
                    bottomPopup.o();
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList arrayList2 = activity.searchResults;
                Intrinsics.checkNotNull(arrayList2);
                // With nothing selected, one shared Toast is reused or created, placed at the
                // bottom and shown.
                if (arrayList2.size() < 1) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "请选择视频！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请选择视频！");
                    }
                    Toast toast2 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast2);
                    // The y offset turns 64 dp into pixels with rounding: at density 2.0, 64 × 2.0
                    // + 0.5 = 128.5, which truncates to 128.
                    toast2.setGravity(Gravity.BOTTOM, 0, (int) ((activity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                    Toast toast3 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast3);
                    toast3.show();
                } else if (activity.isEditing) {
                    // The keyword picks the tool. Each audio keyword first stores itself under
                    // VIDEO_TAG_TYPE, and any other keyword goes to the format screens.
                    if (Intrinsics.areEqual(activity.keyword, "VIDEO_TAG_EXTRACTAUDIO")) {
                        PreferenceStore.putValue("VIDEO_TAG_EXTRACTAUDIO", "VIDEO_TAG_TYPE");
                        if (arrayList2.size() > 1) {
                            VideoBatchExtractAudioActivity.startActivity(activity, arrayList2, "0");
                        } else {
                            VideoExtractAudioActivity.Companion.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                        }
                    } else if (Intrinsics.areEqual(activity.keyword, "VIDEO_TAG_ZHUAN_AUDIO")) {
                        // This keyword opens the same batch and single screens as
                        // VIDEO_TAG_EXTRACTAUDIO and differs only in the value stored under
                        // VIDEO_TAG_TYPE.
                        PreferenceStore.putValue("VIDEO_TAG_ZHUAN_AUDIO", "VIDEO_TAG_TYPE");
                        if (arrayList2.size() > 1) {
                            VideoBatchExtractAudioActivity.startActivity(activity, arrayList2, "0");
                        } else {
                            VideoExtractAudioActivity.Companion.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                        }
                    } else if (arrayList2.size() > 1) {
                        VideoBatchFormatActivity.startActivity(activity, arrayList2, "0");
                    } else {
                        VideoFormatActivity.launcher.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                    }
                } else if (!activity.isEditing) {
                    if (Intrinsics.areEqual(activity.keyword, "VIDEO_TAG_EXTRACTAUDIO")) {
                        PreferenceStore.putValue("VIDEO_TAG_EXTRACTAUDIO", "VIDEO_TAG_TYPE");
                        VideoExtractAudioActivity.Companion.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                    } else if (Intrinsics.areEqual(activity.keyword, "VIDEO_TAG_ZHUAN_AUDIO")) {
                        PreferenceStore.putValue("VIDEO_TAG_ZHUAN_AUDIO", "VIDEO_TAG_TYPE");
                        VideoExtractAudioActivity.Companion.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                    } else {
                        VideoFormatActivity.launcher.startActivity(activity, ((MediaInfo) arrayList2.get(0)).getPath());
                    }
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity's current keyword is passed on unchanged.
                PhoneVideoFileListActivity.launcher.startActivity(activity, activity.keyword);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Sorting needs at least one entry in selectedList; with none, a short toast is
                // shown instead of the dialog.
                if (activity.selectedList.size() <= 0) {
                    Toast.makeText(activity, "无作品数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((SortDialog) activity.dataSource.getValue()).show();
                return;
        }
    }
}
