/*
 * Dispatches view clicks by kind, with two untyped objects whose classes depend on that kind. 0
 * switches a JzvdStd player to the tapped clarity entry. 1 does nothing. 2 forwards to an
 * adapter's item listener. 3 dismisses a dialog and proceeds a ChainTask. 6 clears the saved audio
 * list of a merge activity. Every other kind, including 4 and 5, takes the rename-dialog branch.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.talritor.noisereduction.databinding.DialogRenameBinding;
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity;
import com.talritor.noisereduction.view.BottomDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import app.audio.listeners.BottomDialogCallback;
import app.permission.ChainTask;
import app.share2.PreferenceStore;

public final class MultiClickListener implements View.OnClickListener {

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    final public void onClick(View view) {
        Object target, extra;
        int position;
        switch (kind) {
            case 0:
                target = first;
                extra = second;
                // The clicked view's tag must hold an Integer index; a missing tag throws
                // NullPointerException on unboxing.
                position = (Integer) view.getTag();

                ((JzvdStd) target).jzDataSource.currentUrlIndex = position;
                // Index is set first so the chosen entry is current. The playing position is read
                // before the URL change and is stored in seekToInAdvance.
                long currentPositionWhenPlaying = ((JzvdStd) target).getCurrentPositionWhenPlaying();
                // Reading jzDataSource and assigning it back leaves the same source object, so
                // only the index, seek position, title and clarity label change.
                JZDataSource current = ((JzvdStd) target).jzDataSource;
                ///清晰度处理完毕=============处理跳转进度心和标题
                ((JzvdStd) target).jzDataSource = current;
                ((JzvdStd) target).seekToInAdvance = currentPositionWhenPlaying;
                ((JzvdStd) target).onStatePreparingChangeUrl();
                ((JzvdStd) target).titleTextView.setText(current.title);

                ((JzvdStd) target).clarity.setText(((JzvdStd) target).jzDataSource.getKeyFromDataSource(((JzvdStd) target).jzDataSource.currentUrlIndex));
                //=======更新清晰度列表的选中状态
                for (int c = 0; c < ((LinearLayout) extra).getChildCount(); ++c) {
                    // Children are matched to the index by position. The child at the new index
                    // gets the highlight colour and every other child gets the plain one, so the
                    // list order is taken to follow the source's key order.
                    if (c == ((JzvdStd) target).jzDataSource.currentUrlIndex) {
                        ((TextView) ((LinearLayout) extra).getChildAt(c)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) ((LinearLayout) extra).getChildAt(c)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                //======关闭列表
                if (((JzvdStd) target).clarityPopWindow != null) {
                    ((JzvdStd) target).clarityPopWindow.dismiss();
                }
                return;
            case 1:
                // 无点击处理
                return;
            case 2:
                target = this.first;
                extra = this.second;

                if (((MultiItemTypeAdapter) target).n != null) {
                    // The adapter position is shifted down by d() before it reaches the listener:
                    // position 5 with d() returning 2 reports 3. Nothing happens when n is null.
                    position = ((ViewHolder) extra).getAdapterPosition() - ((MultiItemTypeAdapter) target).d();
                    MultiItemTypeAdapter.OnItemClickListener listener = ((MultiItemTypeAdapter) target).n;
                    listener.onItemClick(view, (ViewHolder) extra, position);
                }
                return;
            case 3:
                target = this.first;
                extra = this.second;
                ((Dialog) target).dismiss();
                ((ChainTask) extra).proceed();
                return;
            case 6:
                target = this.first;
                extra = this.second;
                ((BottomDialog) target).dismiss();
                AudioMergeActivity analyseAudioActivity = ((BottomDialogCallback) extra).activity;
                // The list is cleared, the now empty list is saved, and the label is reset to a
                // zero count, in that order.
                analyseAudioActivity.savedList.clear();
                PreferenceStore.saveAudioList(analyseAudioActivity.savedList);
                analyseAudioActivity.getBinding().lookAudio.setText("查看已选(0)");
                return;
            default:
                ReNameDialog dialog = (ReNameDialog) this.first;
                DialogRenameBinding binding = (DialogRenameBinding) dialog.binding;
                CharSequence text = binding.inputText.getText();
                // An empty or null input only sets a hint and shows a toast, using second as the
                // Context, and the dialog stays open. Otherwise the name reaches the listener
                // before the dialog is dismissed.
                if (text == null || text.length() == 0) {
                    binding.inputText.setHint("重命名不能为空");
                    Toast.makeText((Context) this.second, "名字不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String name = String.valueOf(binding.inputText.getText());
                    dialog.listener.onNameEntered(name);
                    dialog.dismiss();
                }
        }
    }

    public final Object first;
    public final Object second;
    public final int kind;
}
