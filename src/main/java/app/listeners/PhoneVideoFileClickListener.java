/*
 * Serves as the click handler for the buttons of the phone video file list screen; the action
 * given at construction picks what one click does. The actions open a sort dialog, return to the
 * SD card root, toggle select-all, ask to delete the checked files, or open a format or audio
 * extraction screen for the checked videos. Every action reads and changes state owned by the
 * activity, such as its item list, its allChecked flag, its adapter and its bindings. When nothing
 * is selected, the delete action and the open action both show one shared toast instead of going
 * on.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.bean.MultipleItem;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.SortDialog02;

import java.io.File;
import java.util.ArrayList;

import app.dispatch.DeleteConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import app.task.ListUtils;
import common.ToastHolder;
import app.ui.VideoExtractAudioNavigator;
import app.ui.VideoFormatNavigator;

public final class PhoneVideoFileClickListener implements View.OnClickListener
{
    /**
     * 0 sort, 1 back to root, 2 select-all toggle, 3 delete, anything else open the checked
     * videos.
     */
    public final int action;
    public final PhoneVideoFileListActivity activity;

    public PhoneVideoFileClickListener(PhoneVideoFileListActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        PhoneVideoFileListActivity activity = this.activity;
        switch (this.action){
            case 0: {
                PhoneVideoFileListNavigator companion = PhoneVideoFileListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog reports back to the activity through an ActivityCallbacks built with
                // mode 1.
                new SortDialog02(activity, new ActivityCallbacks(activity, 1)).show();
                break;
            }
            case 1: {
                // Go back to the root of the SD card and clear the selection
                PhoneVideoFileListNavigator companion = PhoneVideoFileListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                File sdCardPath = activity.sdCardPath;
                // sdCardPath must already be set; a null value throws here before the directory is
                // loaded.
                Intrinsics.checkNotNull(sdCardPath);
                String path = sdCardPath.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "mSDCardPath!!.path");
                // The directory is loaded first, and then the same root is shown, so the list
                // matches the new location.
                activity.loadDirectory(path);
                File rootDir = activity.sdCardPath;
                Intrinsics.checkNotNull(rootDir);
                activity.showFiles(rootDir);
                // The selection counter is reset to 0 and the bottom action bar is hidden, since
                // moving to the root drops any earlier choice.
                activity.getBinding().imageNumber.setText("已选(" + 0 + ')');
                activity.getBinding().llbom.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // Toggle select-all
                PhoneVideoFileListNavigator companion = PhoneVideoFileListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag holds the state before this click; it is flipped only at the end, after
                // the rows and labels are updated.
                boolean allChecked = activity.allChecked;
                ArrayList items = activity.items;
                if (allChecked) {
                    if (items != null && items.size() != 0) {
                        for (MultipleItem item : (ArrayList<MultipleItem>) items) {
                            Intrinsics.checkNotNull(item);
                            FileInfo data = item.getData();
                            Intrinsics.checkNotNull(data);
                            data.setCheck(false);
                        }
                    }

                    // Unchecking everything resets the counter to 0, puts the button text back to
                    // select-all and hides the bottom bar.
                    activity.getBinding().imageNumber.setText("已选(" + 0 + ')');
                    activity.getBinding().all.setText("全选");
                    activity.getBinding().llbom.setVisibility(View.GONE);
                } else {
                    if (items != null && items.size() != 0) {
                        for (MultipleItem item : (ArrayList<MultipleItem>) items) {
                            Intrinsics.checkNotNull(item);
                            FileInfo data = item.getData();
                            Intrinsics.checkNotNull(data);
                            data.setCheck(true);
                        }
                    }

                    TextView imageNumber = activity.getBinding().imageNumber;
                    // This branch needs a non-null list, and the counter shows the full item count
                    // because every item is now checked; for example, 12 items display 12.
                    Intrinsics.checkNotNull(items);
                    imageNumber.setText("已选(" + items.size() + ')');
                    activity.getBinding().all.setText("取消全选");
                }

                RecyclerView.Adapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                // The adapter must be told, or the visible rows keep showing their old check
                // marks.
                adapter.notifyDataSetChanged();
                // XOR with true flips the flag, so the next click runs the other branch.
                activity.allChecked ^= true;
                break;
            }
            case 3: {
                // Delete the checked files after confirmation
                PhoneVideoFileListNavigator companion = PhoneVideoFileListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList items = activity.items;
                // Collects the file path of each checked item; a checked item with no path throws
                // at the not-null check.
                ArrayList<String> checkedPaths = new ArrayList<>();
                // With a null or empty list the path list is empty, so the prompt below is shown.
                if (items != null && items.size() != 0) {
                    for (MultipleItem item : (ArrayList<MultipleItem>) items) {
                        Intrinsics.checkNotNull(item);
                        FileInfo data = item.getData();
                        Intrinsics.checkNotNull(data);
                        if (data.isCheck()) {
                            FileInfo checkedData = item.getData();
                            Intrinsics.checkNotNull(checkedData);
                            String filePath = checkedData.getFilePath();
                            Intrinsics.checkNotNull(filePath);
                            checkedPaths.add(filePath);
                        }
                    }
                } else {
                    checkedPaths = new ArrayList<>();
                }

                Intrinsics.checkNotNull(checkedPaths);
                if (checkedPaths.isEmpty()) {
                    // One toast object is shared through ToastHolder and only its text is
                    // replaced, so repeated taps update the same toast rather than queueing new
                    // ones.
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "请选择文件！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请选择文件！");
                    }

                    Toast shownToast = ToastHolder.toast;
                    Intrinsics.checkNotNull(shownToast);
                    // The y offset is 64 dp turned into pixels and rounded with +0.5; at density
                    // 2.75 this gives 176 + 0.5, which is cast to 176 px.
                    shownToast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                    Toast toastToShow = ToastHolder.toast;
                    Intrinsics.checkNotNull(toastToShow);
                    toastToShow.show();
                } else {
                    // The deletion itself happens only if the user confirms, through a
                    // DeleteConfirmListener built with mode 2.
                    new ConfirmDialog(activity, new DeleteConfirmListener(activity, 2)).fillAndShow("提示", "确定删除已选文件？", "确定");
                }
                break;
            }
            default: {
                // Open the format or audio extraction screen for the checked videos
                PhoneVideoFileListNavigator companion = PhoneVideoFileListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList checkedItems = activity.getCheckedItems();
                Intrinsics.checkNotNull(checkedItems);
                // Same empty-selection prompt as the delete action, but the count comes from
                // getCheckedItems instead of a scan of the items.
                if (checkedItems.size() <= 0) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "请选择文件！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请选择文件！");
                    }

                    Toast shownToast = ToastHolder.toast;
                    Intrinsics.checkNotNull(shownToast);
                    shownToast.setGravity(Gravity.BOTTOM, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                    Toast toastToShow = ToastHolder.toast;
                    Intrinsics.checkNotNull(toastToShow);
                    toastToShow.show();
                } else {
                    String tag = activity.tag;
                    // The screen's tag picks the target: the format tag opens a format screen, the
                    // frame-extraction tag opens an audio extraction screen, and any other tag
                    // does nothing.
                    boolean isFormat = Intrinsics.areEqual(tag, "VIDEO_TAG_FORMAT");
                    ArrayList items = activity.items;
                    if (isFormat) {
                        ArrayList videos = ListUtils.getCheckedPaths(items);
                        Intrinsics.checkNotNull(videos);
                        // More than one checked path opens the batch screen, which gets the
                        // checked items as a parcelable list under "INTENT_KER" and the type "-1";
                        // exactly one opens the single-file screen with that path.
                        if (videos.size() > 1) {
                            ArrayList selected = activity.getCheckedItems();
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(activity, VideoBatchFormatActivity.class);
                            bundle.putParcelableArrayList("INTENT_KER", selected);
                            bundle.putString("type", "-1");
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            VideoFormatNavigator launcher = VideoFormatActivity.launcher;
                            ArrayList paths = ListUtils.getCheckedPaths(items);
                            Intrinsics.checkNotNull(paths);
                            // Index 0 needs at least one checked path; with exactly one, that path
                            // is the one passed.
                            launcher.startActivity(activity, (String) paths.get(0));
                        }
                    } else if (Intrinsics.areEqual(tag, "VIDEO_TAG_FRAME_EXTRACTION")) {
                        ArrayList videos = ListUtils.getCheckedPaths(items);
                        Intrinsics.checkNotNull(videos);
                        // Follows the format branch: batch audio extraction for several paths, the
                        // single-file screen for one.
                        if (videos.size() > 1) {
                            ArrayList selected = activity.getCheckedItems();
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(activity, VideoBatchExtractAudioActivity.class);
                            bundle.putParcelableArrayList("INTENT_KER", selected);
                            bundle.putString("type", "-1");
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            VideoExtractAudioActivity.Companion launcher = VideoExtractAudioActivity.Companion;
                            ArrayList paths = ListUtils.getCheckedPaths(items);
                            Intrinsics.checkNotNull(paths);
                            launcher.startActivity(activity, (String) paths.get(0));
                        }
                    }
                }
                break;
            }
        }
    }

}
