/*
 * Creates a new dialog for a MinFragment on each invoke: type 0 gives a hint dialog, any other
 * type a share dialog bound to the fragment.
 */
package app.ui.listeners

import com.talritor.noisereduction.ui.fragment.MinFragment
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.ShareDialog

/**简化lazy的对象lambda*/
class MinDialogFactory(private val fragment: MinFragment, private val dialogType: Int) : Function0<Any> {

     override fun invoke(): Any {
        when (dialogType) {
            0 ->return HintDialog(fragment.requireActivity())
        }
        return ShareDialog(fragment.requireActivity(), fragment)
    }
}
