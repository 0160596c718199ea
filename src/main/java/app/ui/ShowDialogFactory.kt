/*
 * Each invoke constructs a new dialog selected by kind and bound to the given activity; the Any
 * result needs a cast by the caller.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoShowActivity
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.OtherConfimDialog
import com.talritor.noisereduction.view.ReNameDialog

class ShowDialogFactory( private val activity: VideoShowActivity, private val kind:Int): () -> Any {
    /**
     * Kind 3 and every value outside 0 to 2, negatives included, produce ReNameDialog.
     */
    override fun invoke(): Any =
        when(kind){
            0 -> ConfirmDialog(activity, activity)
            1 -> HintDialog(activity)
            2 -> OtherConfimDialog(activity, activity)
           else -> ReNameDialog(activity, activity)
        }
}
