/*
 * Handles item clicks in the file browser of PhoneAudioFileListActivity, and kind chooses the
 * action. Kind 0 moves to the path level at the clicked position, kind 1 opens the clicked entry,
 * and every other kind toggles that entry's check mark. Both moves pass the new path to updatePath
 * and loadFiles, reset the counter to "已选(0)" and hide the bottom bar llbom. A toggle recounts the
 * checked paths and then updates the counter, the isSelectAll flag, the select-all button text and
 * llbom, so all four stay in step. Checking is refused once ten items are already checked.
 */
package app.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity

import common.ToastHolder
import app.task.ListUtils
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class FileItemClickHandler(@JvmField val activity: PhoneAudioFileListActivity, @JvmField val kind: Int): Lambda<Unit>(3), (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mActivity = activity
        when (kind) {

            //上一级
            0 -> {
                // Joins mPathNames[0..position] with leading slashes. For example, names ["Music",
                // "Rec"] at position 1 give "/Music/Rec", which is appended to mBasePath. The
                // position must be within mPathNames, or indexing throws.
                var path = ""
                for (i in 0..position) {
                    path = "$path/${mActivity.mPathNames[i]}"
                }
                mActivity.updatePath(mActivity.mBasePath + path)
                mActivity.loadFiles(File(mActivity.mBasePath + path))
                mActivity.binding.imageNumber.text = "已选(0)"
                mActivity.binding.llbom.visibility = View.GONE
            }

            //点击条目
            1 -> {
                val multipleItem = mActivity.mFileItems[position]
                // Entries whose itemType is 2 ignore this click, and every other type opens its
                // filePath.
                if (multipleItem.itemType != 2) {
                    mActivity.binding.imageNumber.text = "已选(0)"
                    // The entry's data and filePath must be non-null, because the !! operators
                    // throw otherwise.
                    mActivity.updatePath(
                        mActivity.mFileItems[position].data!!.filePath!!
                    )
                    mActivity.loadFiles(
                        File(
                            mActivity.mFileItems[position].data!!.filePath!!
                        )
                    )
                    mActivity.binding.llbom.visibility = View.GONE
                }
            }

            else -> {
                // Unchecking is always allowed. Checking an item goes through the ten-item limit
                // below first.
                if (mActivity.mFileItems[position].data!!.isCheck) {
                    mActivity.mFileItems[position].data!!.isCheck = !mActivity.mFileItems[position].data!!.isCheck
                    // Redraws only the row that changed, not the whole list.
                    mActivity.mAdapter!!.notifyItemChanged(position)
                    var list: List<String>? = null
                    // The recount runs after the flip, so the count includes this click.
                    list = ListUtils.getCheckedPaths(mActivity.mFileItems)

                    if (list!!.isNotEmpty()){
                        // llbom is shown only for these five mTag values. For any other tag, a
                        // non-empty selection leaves llbom as it was.
                        if (mActivity.mTag == "AUDIO_TAG_FORMAT" ||
                            mActivity.mTag == "hebing" ||
                            mActivity.mTag == "hunyin" ||
                            mActivity.mTag == "AUDIO_TAG_ZIP"||
                            mActivity.mTag == "AUDIO_TAG_VOLUME"){
                            mActivity.binding.llbom.visibility = View.VISIBLE
                        }
                    }else{
                        mActivity.binding.llbom.visibility = View.GONE
                    }

                    mActivity.binding.imageNumber.text = "已选(${list!!.size})"

                    // Select-all is on only when every item is checked. For example, 3 checked out
                    // of 3 items gives "取消全选", and 2 out of 3 gives "全选".
                    if (list!!.size == mActivity.mFileItems.size) {
                        mActivity.isSelectAll = true
                        mActivity.binding.all.text = "取消全选"
                    } else {
                        mActivity.isSelectAll = false
                        mActivity.binding.all.text = "全选"
                    }

                } else {
                    var list: List<String>? = null
                    // Counts the items checked before this click, to test the limit.
                    list = mActivity.mFileItems.let {
                        if (it.isNullOrEmpty().not()) {
                            val mutableList = ArrayList<String>()
                            for (multipleItem in it) {
                                if (multipleItem.data!!.isCheck) {
                                    mutableList.add(multipleItem.data!!.filePath!!)
                                }
                            }
                            mutableList
                        } else {
                            null
                        }
                    }

                    // When ten items are already checked, the click is refused and the item stays
                    // unchecked. With nine checked, the click is allowed and the count becomes
                    // ten, so at most ten items can be checked.
                    if (list!!.size >= 10) {
                        // Reuses the one shared ToastHolder.toast. It is created on first use, and
                        // later calls only replace its text.
                        val toast = ToastHolder.toast
                        if (toast == null) {
                            ToastHolder.toast = Toast.makeText(mActivity, "所选文件不得超过10个！", Toast.LENGTH_LONG)
                        } else {
                            toast.setText("所选文件不得超过10个！")
                        }
                        // The y-offset is 64 dp converted to pixels and rounded. For example,
                        // density 2.75 gives 176 + 0.5, which truncates to 176 px above the bottom
                        // edge.
                        ToastHolder.toast!!.setGravity(
                            Gravity.BOTTOM,
                            0,
                            (mActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                        )
                        ToastHolder.toast!!.show()
                    }else{
                        // This branch handles only unchecked items, so the flip always sets the
                        // check to true.
                        mActivity.mFileItems[position].data!!.isCheck = !mActivity.mFileItems[position].data!!.isCheck
                        mActivity.mAdapter!!.notifyItemChanged(position)

                        list = ListUtils.getCheckedPaths(mActivity.mFileItems)

                        if (list!!.isNotEmpty()){
                            if (mActivity.mTag == "AUDIO_TAG_FORMAT" ||
                                mActivity.mTag == "hebing" ||
                                mActivity.mTag == "hunyin" ||
                                mActivity.mTag == "AUDIO_TAG_ZIP"||
                                mActivity.mTag == "AUDIO_TAG_VOLUME"){
                                mActivity.binding.llbom.visibility = View.VISIBLE
                            }
                        }else{
                            mActivity.binding.llbom.visibility = View.GONE
                        }

                        mActivity.binding.imageNumber.text = "已选(${list!!.size})"

                        if (list!!.size == mActivity.mFileItems.size) {
                            mActivity.isSelectAll = true
                            mActivity.binding.all.text = "取消全选"
                        } else {
                            mActivity.isSelectAll = false
                            mActivity.binding.all.text = "全选"
                        }
                    }
                }
            }
        }
    }
}
