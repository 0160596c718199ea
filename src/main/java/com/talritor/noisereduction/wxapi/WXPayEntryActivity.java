/*
 * Replaces only onResp, so it inherits the parent's flow of handling the intent and finishing, and
 * reports payment results instead of login or share.
 */
package com.talritor.noisereduction.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.share2.LiveDataBus;

/**
 * WeChat Pay's callback screen: posts "1" on the "BaseResp_Success" bus when WeChat reports the
 * payment done and the error code otherwise; PayVipActivity then asks the backend for the order.
 * It hands WeChat's intent on as the login and share screen does.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Unlike the parent, failures are posted as well, so the VIP screen learns of every
            // payment outcome. ERR_OK becomes "1" and any other code becomes its decimal text, for
            // example -1 gives "-1". Other response types post nothing.
            LiveDataBus.getChannel("BaseResp_Success").setValue(resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : String.valueOf(resp.errCode));
        }
    }
}
