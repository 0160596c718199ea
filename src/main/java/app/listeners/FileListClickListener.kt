/*
 * Handles button clicks in PhoneAudioFileListActivity, and type chooses the action. The actions
 * are: open a sort dialog, return to the SD card path, toggle select-all, confirm a batch delete,
 * warn when nothing is checked, or build a bottom dialog for the checked files. Returning to the
 * root resets the "已选" counter and hides llbom, matching navigation in FileItemClickHandler. Every
 * toast here reuses the single ToastHolder.toast and sits 64 dp above the bottom edge, with the
 * offset computed from display density and rounded.
 */
package app.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.talritor.noisereduction.bean.FileInfo
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity
import com.talritor.noisereduction.view.BottomDialog02
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.SortDialog02

import common.ToastHolder
import app.dispatch.DeleteConfirmListener
import java.util.ArrayList

class FileListClickListener(
    @JvmField val activity: PhoneAudioFileListActivity,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val mActivity = activity
        when (type) {

            //排序
            0 -> {
                val sortDialog = SortDialog02(
                    mActivity,
                    ActivityCallbacks(
                        mActivity,
                        0
                    )
                )
                sortDialog.show()
            }

            //回到存储根目录
            1 -> {
                // mSDCardPath must be non-null, because the !! operators throw otherwise.
                mActivity.updatePath(mActivity.mSDCardPath!!.path)
                mActivity.loadFiles(mActivity.mSDCardPath!!)
                mActivity.binding.imageNumber.text = "已选(0)"
                mActivity.binding.llbom.visibility = View.GONE
            }

            //全选
            2 -> {
                // isSelectAll is read before the flip at the end of this branch. When it is true,
                // every item is unchecked; when it is false, every item is checked.
                if (mActivity.isSelectAll) {
                    val list = mActivity.mFileItems
                    if (list.isNullOrEmpty().not()) {
                        for (multipleItem in list) {
                            multipleItem.data!!.isCheck = false
                        }
                    }
                    mActivity.binding.imageNumber.text = "已选(0)"
                    mActivity.binding.all.text = "全选"
                    // Only the unselect path hides llbom. The select path leaves llbom's
                    // visibility as it was.
                    mActivity.binding.llbom.visibility = View.GONE
                } else {
                    val list = mActivity.mFileItems
                    if (list.isNullOrEmpty().not()) {
                        for (multipleItem in list) {
                            multipleItem.data!!.isCheck = true
                        }
                    }
                    // The counter shows the full list size, because every item is now checked.
                    mActivity.binding.imageNumber.text = "已选(${list!!.size})"
                    mActivity.binding.all.text = "取消全选"
                }
                // Refreshes the whole list, because every row may have changed.
                mActivity.mAdapter!!.notifyDataSetChanged()
                // Flipped after both paths, so the next click does the reverse.
                mActivity.isSelectAll = !mActivity.isSelectAll
            }

            //批量删除
            3 -> {
                // Only whether this list is empty is used below. The dialog is built without the
                // paths.
                val list: List<String>? = mActivity.mFileItems.let {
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
                // A null list from an empty file list is treated as no selection and shows the toast.
                if (list.isNullOrEmpty()) {
                    val toast = ToastHolder.toast
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(mActivity, "请选择文件！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("请选择文件！")
                    }
                    ToastHolder.toast!!.setGravity(
                        Gravity.BOTTOM,
                        0,
                        (mActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastHolder.toast!!.show()
                } else {
                    // Nothing is deleted in this branch. It only shows a ConfirmDialog with the
                    // title, message and button text below, and passes
                    // DeleteConfirmListener(activity, 1) as the dialog's second argument.
                    val dialog = ConfirmDialog(mActivity,
                        DeleteConfirmListener(
                            mActivity, 1))
                    dialog.fillAndShow(
                        "提示",
                        "确定删除已选文件？",
                        "确定")
                }
            }

            //未选文件时提示
            4 -> {
                // getCheckedFiles() must be non-null. When at least one file is checked, this type
                // does nothing.
                if (mActivity.getCheckedFiles()!!.size <= 0) {
                    val toast = ToastHolder.toast
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(mActivity, "请选择文件！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("请选择文件！")
                    }
                    ToastHolder.toast!!.setGravity(
                        Gravity.BOTTOM,
                        0,
                        (mActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastHolder.toast!!.show()
                }
            }

            //弹出底部操作框
            else -> {
                // The result of getCheckedFiles() must be an ArrayList for this cast to succeed.
                // The dialog is only built and stored in mBottomDialog; this branch does not call
                // show.
                mActivity.mBottomDialog =
                    BottomDialog02(
                        mActivity,
                        mActivity.getCheckedFiles() as ArrayList<FileInfo>,
                        AudioFileListHolder(
                            mActivity
                        ))
            }
        }
    }
}
