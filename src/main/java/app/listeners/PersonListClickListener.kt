/*
 * Handles the two account buttons on the person list screen. Type 0 asks the user to confirm
 * logout, and any other type asks them to confirm account cancellation. When the status string
 * given at construction is "UserNotLogin", a shared not-logged-in toast is shown instead of the
 * dialog. The 0 or 1 passed to PersonListConfirmCallback is the value that tells the callback
 * which action was confirmed.
 */
package app.listeners

import android.view.View
import android.widget.Toast

import com.talritor.noisereduction.ui.activity.PersonListActivity
import com.talritor.noisereduction.view.ConfirmDialog

import common.ToastHolder

class PersonListClickListener(
    private val mLoginSatus: String,
    private val it: PersonListActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The status was read when the screen opened, so a change while it is open is not
                // seen here.
                if (mLoginSatus == "UserNotLogin") {
                    // The toast in ToastHolder is shared, so it is created only when missing and
                    // otherwise just has its text replaced.
                    var toast = ToastHolder.toast
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(
                            it,
                            "您未登录！",
                            Toast.LENGTH_LONG
                        )
                    } else {
                        toast.setText("您未登录！")
                    }
                    toast = ToastHolder.toast!!
                    // 80 is the value of Gravity.BOTTOM. The y offset turns 64 dp into pixels, and
                    // adding 0.5 rounds the result: at density 3.0 this gives 192.5, which becomes
                    // 192.
                    toast.setGravity(80, 0, (it.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                    ToastHolder.toast!!.show()
                } else {
                    // The value 0 tells the confirm callback to log out.
                    ConfirmDialog(it, PersonListConfirmCallback(it, 0))
                        .fillAndShow("提示", "你是否确认退出登录?", "确定")
                }
            }
            else -> {
                if (mLoginSatus == "UserNotLogin") {
                    var toast2 = ToastHolder.toast
                    if (toast2 == null) {
                        ToastHolder.toast = Toast.makeText(
                            it,
                            "您未登录！",
                            Toast.LENGTH_LONG
                        )
                    } else {
                        toast2.setText("您未登录！")
                    }
                    toast2 = ToastHolder.toast!!
                    toast2.setGravity(80, 0, (it.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                    ToastHolder.toast!!.show()
                } else {
                    // The value 1 tells the confirm callback to cancel the account.
                    ConfirmDialog(it, PersonListConfirmCallback(it, 1))
                        .fillAndShow("提示", "你是否确认注销?", "确定")
                }
            }
        }
    }
}
