/*
 * Handles item clicks in the phone video file list, and the type fixed at construction picks the
 * behaviour. Type 0 treats the position as an index into the activity's path segments and goes to
 * that folder. Type 1 opens a video tool for a file item or goes into a folder item. Any other
 * type toggles the item's check state, with a cap on how many can be checked. All state is read
 * from and written back to the activity, so one handler must be built per list and type; invoke
 * lets it be passed straight to the adapter as the click function.
 */
package app.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.databinding.ActivityPhoneFileListBinding
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoStepActivity

import java.io.File

import app.share2.PreferenceStore
import app.task.ListUtils
import common.ToastHolder

class FileListClickHandler(
    private val it: PhoneVideoFileListActivity,
    private val type: Int
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    /**
     * The cast runs on every access, so the activity's binding must be an
     * ActivityPhoneFileListBinding whenever a click arrives.
     */
    private val binding: ActivityPhoneFileListBinding
        get() = it.binding as ActivityPhoneFileListBinding

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // 拼接从根目录到点击位置为止的路径
                var path = ""
                var i = 0
                // The loop runs through index position, inclusive. Example: segments [a, b, c] and
                // position 1 give "/a/b", and the handler loads rootPath + "/a/b".
                while (i < position + 1) {
                    path = path + "/" + it.pathSegments[i]
                    i++
                }
                val rootPath = it.rootPath + path
                it.setPath(rootPath)
                it.loadFiles(File(rootPath))
                // A new folder starts with nothing checked, so the count label and the bottom bar
                // are reset after the load.
                binding.imageNumber.text = "已选(0)"
                binding.llbom.visibility = View.GONE
            }
            1 -> {
                val itemType = it.items!![position]!!.itemType
                val items = it.items!!
                // The branch for itemType 2 opens tools with the item's filePath, so it stands for
                // a file. Any other itemType is handled as a folder and opened in place.
                if (itemType == 2) {
                    if (it.tag != "VIDEO_TAG_FORMAT") {  // 跳转到工具提取音频或裁剪时长
                        when (it.tag) {
                            "VIDEO_TAG_CUTTIME" -> {
                                val holderDir = items[position]!!.data
                                VideoCutTimeActivity.startActivity(it, holderDir!!.filePath)
                            }
                            "VIDEO_TAG_ZHUAN_AUDIO" -> {
                                // This branch and the next both open VideoExtractAudioActivity,
                                // and only the string written to PreferenceStore beforehand tells
                                // the two apart.
                                PreferenceStore.putValue("VIDEO_TAG_ZHUAN_AUDIO", "VIDEO_TAG_TYPE")
                                val holderDir = items[position]!!.data
                                VideoExtractAudioActivity.startActivity(it, holderDir!!.filePath)
                            }
                            "VIDEO_TAG_EXTRACTAUDIO" -> {
                                PreferenceStore.putValue("VIDEO_TAG_EXTRACTAUDIO", "VIDEO_TAG_TYPE")
                                val holderDir = items[position]!!.data
                                VideoExtractAudioActivity.startActivity(it, holderDir!!.filePath)
                            }
                            "VIDEO_TAG_STEP" -> {
                                val holderDir = items[position]!!.data
                                VideoStepActivity.startActivity(it, holderDir!!.filePath)
                            }
                        }
                    }
                } else {
                    // Going into a folder clears the selection display in the same way as the
                    // breadcrumb branch.
                    binding.imageNumber.text = "已选(0)"
                    val holderDir = items[position]!!.data
                    val filePath = holderDir!!.filePath!!
                    it.setPath(filePath)
                    val holderDir2 = items[position]!!.data
                    val filePath2 = holderDir2!!.filePath!!
                    it.loadFiles(File(filePath2))
                    binding.llbom.visibility = View.GONE
                }
            }
            else -> {
                val holderDir = it.items!![position]!!.data
                // z is true only when this click would check an item, so the limit below never
                // blocks unchecking.
                val z: Boolean = !holderDir!!.isCheck
                val items = it.items
                if (z) {
                    var arrayList: ArrayList<String>? = ArrayList()
                    if (items != null && items.size != 0) {
                        for (holderDir1 in items) {
                            if (holderDir1!!.data!!.isCheck) {
                                arrayList!!.add(holderDir1.data!!.filePath!!)
                            }
                        }
                    } else {
                        arrayList = null
                    }
                    // The count is taken before the toggle. Example: with 9 checked, the click
                    // goes on and makes 10. With 10 checked, a click on another item shows the
                    // toast and returns without changing anything.
                    if (arrayList!!.size >= 10) {
                        // One toast instance is shared through ToastHolder. It is created on first
                        // use and only has its text replaced afterwards.
                        val toast = ToastHolder.toast
                        if (toast == null) {
                            ToastHolder.toast = Toast.makeText(it, "所选文件不得超过10个！", Toast.LENGTH_LONG)
                        } else {
                            toast.setText("所选文件不得超过10个！")
                        }
                        //然后设置toast弹出位置···
                        ToastHolder.toast!!.setGravity(Gravity.BOTTOM, 0, (it.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                        ToastHolder.toast!!.show()
                        return
                    }
                }
                val holderDir2 = items!![position]!!.data
                val holderDir3 = items[position]!!.data
                holderDir2!!.isCheck = !holderDir3!!.isCheck
                // Only the clicked row is redrawn, because no other item's state changed.
                it.fileAdapter!!.notifyItemChanged(position)
                // The bottom bar is shown only for the "VIDEO_TAG_FORMAT" tag. For other tags, a
                // non-empty selection leaves the bar as it was.
                if (ListUtils.getCheckedFiles(items)!!.isEmpty()) {
                    binding.llbom.visibility = View.GONE
                } else {
                    if (it.tag == "VIDEO_TAG_FORMAT") {
                        binding.llbom.visibility = View.VISIBLE
                    }
                }
                binding.imageNumber.text = "已选(" + ListUtils.getCheckedFiles(items)!!.size + ")"
                // The count is compared with every entry in items, including folders, so the
                // select-all state turns on only when every entry is checked.
                if (ListUtils.getCheckedFiles(items)!!.size == items.size) {
                    it.allChecked = true
                    binding.all.text = "取消全选"
                } else {
                    it.allChecked = false
                    binding.all.text = "全选"
                }
            }
        }
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter, view, position)
    }
}
