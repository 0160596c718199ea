package com.talritor.noisereduction.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.base.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share2.LiveDataBus;

/**
 * WeChat Pay's callback screen: posts "1" on the "BaseResp_Success" bus when WeChat reports the
 * payment done and the error code otherwise; PayVipActivity then asks the backend for the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.instance.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BaseApplication.instance.wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.getChannel("BaseResp_Success").setValue(resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : String.valueOf(resp.errCode));
        }
    }
}
