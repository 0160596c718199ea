/*
 * Relays WeChat's result and holds no UI: both the first launch and a relaunch pass the intent to
 * the app's wxApi, which reports back through onReq or onResp, and then the activity finishes.
 * onResp drops every response that isn't ERR_OK and routes successes by command type onto the
 * matching bus channel.
 */
package com.talritor.noisereduction.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.base.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share2.LiveDataBus;

/**
 * WeChat's callback screen for login and share: a granted login posts its auth code on the sticky
 * "WX_CODE" bus (LoginActivity trades it for the member), a completed share posts "1" on
 * "WX_CODE_SHARE" (the tool screens then grant the shared use).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.instance.wxApi.handleIntent(getIntent(), this);
        // The activity finishes straight away because its only job is to hand over WeChat's
        // response.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery when the activity is
        // reused.
        setIntent(intent);
        BaseApplication.instance.wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or failed responses post nothing, so subscribers only ever see
        // successful results.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast is valid because a COMMAND_SENDAUTH response is a SendAuth.Resp, which
            // carries the auth code.
            LiveDataBus.with("WX_CODE").setStickyValue(((SendAuth.Resp) resp).code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Response types other than login and share are ignored.
            LiveDataBus.with("WX_CODE_SHARE").setStickyValue("1");
        }
    }
}
