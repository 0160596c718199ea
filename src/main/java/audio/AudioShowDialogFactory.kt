/*
 * Picks a dialog type from the kind fixed at construction and builds a new dialog on every invoke.
 * It returns the dialog as Any, so the caller casts it to the dialog it expects.
 */
package audio

import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.ReNameDialog

/**
 * Dialogs of the audio preview screen, built on first use: 0 the delete confirmation, 1 the hint,
 * any other kind the rename dialog.
 */
class AudioShowDialogFactory(private val activity: AudioShowActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> ConfirmDialog(activity, activity)
            1 -> HintDialog(activity)
            else -> ReNameDialog(activity, activity)
        }
}
