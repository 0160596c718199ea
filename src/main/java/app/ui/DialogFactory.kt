/*
 * Builds a new dialog on each invoke, chosen by index: 0 gives FormatDialog, 1 FrameDialog, 2
 * OtherConfimDialog and 3 ReNameDialog. Any other index, negatives included, gives
 * ResoutionDialog. The activity is passed as both constructor arguments.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.FrameDialog
import com.talritor.noisereduction.view.OtherConfimDialog
import com.talritor.noisereduction.view.ReNameDialog
import com.talritor.noisereduction.view.ResoutionDialog

class DialogFactory(
    private val activity: VideoBatchFormatActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (this.index) {
        0 -> FormatDialog(this.activity, this.activity)
        1 -> FrameDialog(this.activity, this.activity)
        2 -> OtherConfimDialog(this.activity, this.activity)
        3 -> ReNameDialog(this.activity, this.activity)
        else -> ResoutionDialog(this.activity, this.activity)
    }
}
