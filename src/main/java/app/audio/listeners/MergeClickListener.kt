/*
 * Handles clicks for AudioMergeActivity, with the constructor's mode choosing one action per
 * listener instance. Mode 0 opens a dialog of saved audio entries, mode 1 starts stereo synthesis,
 * mode 2 closes the screen and mode 3 opens the sort dialog. Mode 4 opens the search bar, and any
 * other mode closes it. Every branch works on state owned by the activity, such as its binding,
 * displayList, sortDialog and bottomDialog, and mode 0 also reads MMKV storage. Warning toasts go
 * through the shared ToastHolder.toast, so a new message replaces the text of the existing toast
 * instead of creating another one.
 */
package app.audio.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity
import com.talritor.noisereduction.view.BottomDialog
import com.tencent.mmkv.MMKV
import common.ToastHolder

// AudioMergeActivity 的点击处理，按 mode 区分。
class MergeClickListener(
    private val activity: AudioMergeActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // 读取已保存的音频列表，有数据时弹出底部对话框
            0 -> {
                val mmkv = MMKV.defaultMMKV()
                val list = ArrayList<String>()
                // Entries are stored under the indexed keys saveListAudio0 up to
                // saveListAudio(size-1), with the count kept separately. A missing count gives 0
                // and an empty list.
                val size = mmkv.getInt("saveListAudiosize", 0)
                for (i in 0 until size) {
                    if (mmkv.getString("saveListAudio$i", null) != null) {
                        try {
                            // Each entry holds JSON for a string. An entry that fails to parse is
                            // logged and skipped, so one bad entry does not drop the rest.
                            list.add(Gson().fromJson(mmkv.getString("saveListAudio$i", null), String::class.java) as String)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The dialog is built only when at least one entry survived. Otherwise
                // bottomDialog keeps its earlier value.
                if (list.size >= 1) {
                    activity.bottomDialog = BottomDialog(activity, list, BottomDialogCallback(activity))
                }
            }

            // 立体声合成：至少需要 2 个音频
            1 -> {
                // With fewer than two saved audios the handler shows a toast and stops here, since
                // mixing needs at least two inputs.
                if (AudioMergeActivity.loadSavedAudios().size < 2) {
                    val toast = ToastHolder.toast
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "至少选择2个音频混合！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("至少选择2个音频混合！")
                    }
                    // The y offset converts 64 dp to pixels with rounding. For example, density
                    // 2.0 gives 128.5, which is truncated to 128.
                    ToastHolder.toast!!.setGravity(
                        Gravity.BOTTOM,
                        0,
                        (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastHolder.toast!!.show()
                    return
                }
                StereoSynthesisActivity.startActivity(activity, AudioMergeActivity.loadSavedAudios())
            }

            // 返回
            2 -> activity.finish()

            // 排序
            3 -> {
                // An empty list shows a short message instead of the sort dialog.
                if (activity.displayList.size <= 0) {
                    Toast.makeText(activity, "无作品数据", Toast.LENGTH_SHORT).show()
                } else {
                    activity.sortDialog.show()
                }
            }

            // 切换到搜索框
            4 -> {
                // Entering search mode swaps the title, search, help and sort controls for the
                // input field and close button. The else branch reverses this.
                activity.binding.etSearch.visibility = View.VISIBLE
                activity.binding.btnClose.visibility = View.VISIBLE
                activity.binding.tvTitle.visibility = View.GONE
                activity.binding.btnSearch.visibility = View.GONE
                activity.binding.btnHelp.visibility = View.GONE
                activity.binding.sortImgLay.visibility = View.GONE
            }

            // 关闭搜索：输入为空时退出搜索，否则清空输入
            else -> {
                // Closing takes two steps: a tap while the field has text only clears it, and a
                // tap on an empty field leaves search mode. The help button stays hidden after
                // leaving search.
                if (activity.binding.etSearch.text.length == 0) {
                    activity.binding.etSearch.visibility = View.GONE
                    activity.binding.btnClose.visibility = View.GONE
                    activity.binding.tvTitle.visibility = View.VISIBLE
                    activity.binding.btnSearch.visibility = View.VISIBLE
                    activity.binding.btnHelp.visibility = View.GONE
                    activity.binding.sortImgLay.visibility = View.VISIBLE
                } else {
                    activity.binding.etSearch.setText("")
                }
            }
        }
    }
}
