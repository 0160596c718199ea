/*
 * Handles three buttons of the media list screen, picked by the action index: 0 toggles
 * delete/edit mode, 1 asks for confirmation before deleting the selected files, and any other
 * value opens the sort dialog. The listener reads and writes the fragment's deleteMode and
 * selectMode flags, its WorkAudioAdapter and its binding views. This way the delete bar, the
 * select-all control and the sort bar are shown or hidden to match deleteMode.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.adapter.WorkAudioAdapter;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.SortDialog;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.DeleteConfirmListener;
import common.ToastHolder;

public final class MediaListActionClickListener implements View.OnClickListener {
    public final int action;
    public final MediaListFragment fragment;

    public MediaListActionClickListener(MediaListFragment mediaListFragment, int i) {
        this.action = i;
        this.fragment = mediaListFragment;
    }

    public final void onClick(View view) {
        int i = this.action;
        MediaListFragment mediaListFragment = this.fragment;
        switch (i) {
            case 0:
                // In delete mode, a tap leaves it: the adapter drops edit mode, both mode flags
                // are cleared, the delete and select-all bars are hidden, and the sort bar comes
                // back.
                if (mediaListFragment.deleteMode) {
                    WorkAudioAdapter adapter = mediaListFragment.audioAdapter;
                    Intrinsics.checkNotNull(adapter);
                    // Clearing adapter.items before the redraw empties it on every mode switch,
                    // whether entering or leaving.
                    adapter.items.clear();
                    adapter.editMode = false;
                    adapter.notifyDataSetChanged();
                    mediaListFragment.deleteMode = false;
                    mediaListFragment.selectMode = false;
                    mediaListFragment.getBinding().deletleLayout.setVisibility(View.GONE);
                    mediaListFragment.getBinding().allEdit.setVisibility(View.GONE);
                    mediaListFragment.getBinding().sortAllLay.setVisibility(View.VISIBLE);
                    // Select-all and each row's flag are reset too, so the next edit session
                    // starts with nothing chosen.
                    adapter.allSelected = false;
                    for (MediaInfo item : mediaListFragment.audioList) {
                        item.setSelect(false);
                    }
                    // A second refresh, so the rows show the selection flags that were just
                    // cleared.
                    adapter.notifyDataSetChanged();
                    mediaListFragment.getBinding().editText.setVisibility(View.GONE);
                    mediaListFragment.getBinding().ivEdt.setVisibility(View.VISIBLE);
                    return;
                } else if (mediaListFragment.audioList.size() > 0) {
                    WorkAudioAdapter adapter = mediaListFragment.audioAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.items.clear();
                    adapter.editMode = true;
                    adapter.notifyDataSetChanged();
                    mediaListFragment.deleteMode = true;
                    mediaListFragment.getBinding().deletleLayout.setVisibility(View.VISIBLE);
                    TextView textView = mediaListFragment.getBinding().editText;
                    Context context = mediaListFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    // The label is tinted color_EB9327 and reads 取消 below; getContext must be
                    // non-null here, or checkNotNull throws.
                    textView.setTextColor(context.getColor(R.color.color_EB9327));
                    mediaListFragment.getBinding().allEdit.setVisibility(View.VISIBLE);
                    mediaListFragment.getBinding().sortAllLay.setVisibility(View.GONE);
                    mediaListFragment.getBinding().editText.setText("取消");
                    mediaListFragment.getBinding().editText.setVisibility(View.VISIBLE);
                    mediaListFragment.getBinding().ivEdt.setVisibility(View.GONE);
                    return;
                } else {
                    Context context = mediaListFragment.requireActivity();
                    if (context != null) {
                        // The shared toast is reused so a new message replaces the one on screen.
                        Toast toast = ToastHolder.toast;
                        if (toast == null) {
                            ToastHolder.toast = Toast.makeText(context, "当前没有可编辑文件！", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("当前没有可编辑文件！");
                        }
                        Toast current = ToastHolder.toast;
                        Intrinsics.checkNotNull(current);
                        // The y offset converts 64 dp to pixels with rounding: at density 2.0 it
                        // is 64*2.0+0.5 = 128.5, which is cast to 128 px above the bottom.
                        current.setGravity(Gravity.BOTTOM, 0, (int) (context.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        current.show();
                        return;
                    }
                    return;
                }
            case 1:
                // Nothing is deleted here; the dialog is only given a DeleteConfirmListener built
                // with this fragment and action 3.
                new ConfirmDialog(mediaListFragment.requireActivity(), new DeleteConfirmListener(mediaListFragment, 3)).fillAndShow("提示", "是否确定删除所选文件？", "确定");
                return;
            default:
                // Sorting needs at least one item, so an empty list gets a short toast and no
                // dialog; otherwise getSortDialog's result is cast to SortDialog, so it must be
                // that type or a ClassCastException is thrown.
                if (mediaListFragment.audioList.size() <= 0) {
                    Toast.makeText(mediaListFragment.requireContext(), "无作品数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((SortDialog) mediaListFragment.getSortDialog()).show();
                return;
        }
    }
}
