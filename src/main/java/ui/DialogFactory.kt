/*
 * Each invoke constructs the dialog picked by kind. The activity serves as the context, and for
 * the two confirmation dialogs and the rename dialog it is also passed as the second argument.
 */
package ui

import com.talritor.noisereduction.ui.activity.video.VideoShowActivity
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.OtherConfimDialog
import com.talritor.noisereduction.view.ReNameDialog

/**
 * Dialogs of the video preview screen, built on first use: 0 the delete confirmation, 1 the hint,
 * 2 the other confirmation, any other kind the rename dialog.
 */
class DialogFactory(private val activity: VideoShowActivity, private val kind: Int) : () -> Any {
    /**
     * Every call makes a new instance, so a dialog is built only once only if the caller keeps the
     * result.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> ConfirmDialog(activity, activity)
            1 -> HintDialog(activity)
            2 -> OtherConfimDialog(activity, activity)
            else -> ReNameDialog(activity, activity)
        }
}
