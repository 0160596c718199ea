/*
 * Each invoke creates a new dialog, chosen by kind and tied to the given activity, which is also
 * the second argument of every dialog except HintDialog; the result is typed Any, so callers must
 * cast it.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import com.talritor.noisereduction.view.BitDialog
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.ReNameDialog
import com.talritor.noisereduction.view.SamplingRateDialog
import com.talritor.noisereduction.view.SoundTrackDialog

class ExtractAudioDialogFactory(
    private val activity:VideoBatchExtractAudioActivity,
    private val kind:Int
)
    : () -> Any {
    override fun invoke(): Any {

        // Kind 5 and any value outside 0 to 4, negatives included, fall to SoundTrackDialog.
        return when(kind){
            0 -> BitDialog(activity, activity)
            1 -> FormatDialog(activity, activity)
            2 -> HintDialog(activity)
            3 -> ReNameDialog(activity, activity)
            4 -> SamplingRateDialog(activity, activity)
            else -> SoundTrackDialog(activity, activity)
        }
    }
}
