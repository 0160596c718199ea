/*
 * Handles the result of a pay-ruleset request for PayVipActivity. On success it stores the
 * returned PayRulsetBean under "dingD" and publishes its v_t on the "PaySuccess" bus channel. It
 * also sets "LoginSatus" to "UserIsVip", saves v_t under "TAG_VIP_TIME" and shows a success
 * dialog. On failure it shows a ConfirmDialog that includes the server message.
 */
package com.talritor.noisereduction.ui.activity

import android.app.AlertDialog
import com.talritor.noisereduction.bean.PayRulsetBean
import com.talritor.noisereduction.net.ApiObserver
import com.talritor.noisereduction.net.ApiResponse
import com.talritor.noisereduction.view.ConfirmDialog
import app.dispatch.DeleteConfirmListener
import listeners.PaySuccessClickListener
import app.share2.LiveDataBus
import app.share2.PreferenceStore

class PayRulesetObserver(val activity: PayVipActivity):ApiObserver<PayRulsetBean>() {
    override fun onFailure(code: Int, message: String?) {
        val confirmDialog = ConfirmDialog(activity, DeleteConfirmListener(activity, 0))
        // The message is appended to the fixed text with +, so a null message appears as the text
        // null.
        confirmDialog.fillAndShow(
            "提示", "支付失败！请联系工作人员！\n" + message, "确定"
        )
    }

    override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
        PreferenceStore.putValue(
            response!!.getData(),
            "dingD"
        )
        LiveDataBus.getChannel("PaySuccess").apply {
            // The same v_t string goes into both stickyValue and value, so the channel holds it as
            // its sticky value and also emits it as the current value.
            this.stickyValue = response.getData()!!.v_t.toString()
            this.value = this.stickyValue
            PreferenceStore.putValue(
                "UserIsVip",
                "LoginSatus"
            )
            PreferenceStore.putValue(
                response.getData()!!.v_t.toString(),
                "TAG_VIP_TIME"
            )
        }

        // The positive button's PaySuccessClickListener gets index 1, where PayVipSuccessObserver
        // passes 0 for the same dialog.
        AlertDialog.Builder(activity)
            .setTitle("提示：")
            .setMessage("支付成功！")
            .setPositiveButton("确定",
                PaySuccessClickListener(activity, 1))
            .show()
    }
}
