/*
 * Repeats PayRulesetObserver's success path: it stores the PayRulsetBean under "dingD", pushes v_t
 * to the "PaySuccess" channel, sets "LoginSatus" to "UserIsVip", saves v_t under "TAG_VIP_TIME"
 * and shows a success dialog. A failed request produces no feedback.
 */
package com.talritor.noisereduction.ui.activity

import android.app.AlertDialog
import com.talritor.noisereduction.bean.PayRulsetBean
import com.talritor.noisereduction.net.ApiObserver
import com.talritor.noisereduction.net.ApiResponse
import listeners.PaySuccessClickListener
import app.share2.LiveDataBus
import app.share2.PreferenceStore

class PayVipSuccessObserver(val activity: PayVipActivity) :ApiObserver<PayRulsetBean>() {
    /**
     * Failures are dropped silently, unlike PayRulesetObserver, which shows a dialog.
     */
    override fun onFailure(code: Int, message: String?) {
    }

    override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
        PreferenceStore.putValue(
            response!!.getData(),
            "dingD"
        )
        LiveDataBus.getChannel("PaySuccess").apply {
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

        AlertDialog.Builder(activity)
            .setTitle("提示：")
            .setMessage("支付成功！")
            .setPositiveButton(
                "确定",
                PaySuccessClickListener(
                    activity,
                    0
                )
            )
            .show()
    }

}
