/*
 * Adapts a one-argument callback to the fragment: the result is turned into a string, and every
 * actionType ends in refreshUserInfo.
 */
package app.ui.listeners

import com.talritor.noisereduction.ui.fragment.MinFragment

/**更新用户信息*/
class MinResultCallback(private val fragment: MinFragment, private val actionType:Int) : (Any?) -> Unit {

     fun handleResult(str:String) {
        when (actionType) {
            0, 1-> {
                fragment.refreshUserInfo()
            }
            else -> {
                fragment.refreshUserInfo()
            }
        }
    }

    override fun invoke(p1: Any?) {
        handleResult(p1.toString())
    }
}
