/*
 * Builds a dialog for ComplainActivity when invoked: kind 0 yields a ConfirmDialog that also gets
 * the activity as its second argument, and every other kind yields a HintDialog.
 */
package app.listeners

import com.talritor.noisereduction.ui.activity.ComplainActivity
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import kotlin.jvm.internal.Lambda

class DialogFactory(@JvmField val activity: ComplainActivity, @JvmField val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val mActivity = activity
        return when (kind) {
            //创建确认对话框
            0 -> ConfirmDialog(mActivity, mActivity)
            //创建提示对话框
            else -> HintDialog(mActivity)
        }
    }
}
