/*
 * Each invoke builds a fresh dialog picked by kind and tied to the given activity, which is also
 * the second argument of all dialogs but HintDialog; callers receive Any and must cast it.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.FrameDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.OtherConfimDialog
import com.talritor.noisereduction.view.ReNameDialog
import com.talritor.noisereduction.view.ResoutionDialog

class FormatDialogFactory(private val activity:VideoFormatActivity,
                          private val kind: Int):() -> Any {

    /**
     * Every kind outside 0 to 4, negative ones included, yields ResoutionDialog.
     */
    override fun invoke() : Any =
        when(kind) {
            0 -> FormatDialog(activity, activity)
            1 -> FrameDialog(activity, activity)
            2 -> HintDialog(activity)
            3 -> OtherConfimDialog(activity, activity)
            4 -> ReNameDialog(activity, activity)
            else -> ResoutionDialog(activity, activity)
        }
}
