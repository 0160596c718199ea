/*
 * Builds one of three dialogs for a media list fragment each time it is invoked, chosen by
 * dialogType; the result is typed Any, so callers cast it.
 */
package app.ui.listeners

import com.talritor.noisereduction.ui.fragment.MediaListFragment
import com.talritor.noisereduction.view.EditHomeDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.SortDialog

/**简化lazy的对象lambda*/
class DialogFactory(
    private val fragment: MediaListFragment,
    private val dialogType: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (dialogType) {
            0 -> EditHomeDialog(fragment.context, fragment)
            // Only type 1 goes through requireActivity, which throws if the fragment is detached;
            // the other two take the fragment's context.
            1 -> HintDialog(fragment.requireActivity())
            else -> SortDialog(fragment.context, fragment)
        }
    }
}
