/*
 * Records the outcome of the VIP-membership request that HomeActivity.initData sends: a failure
 * stores "UserNotLogin" for "LoginSatus", a VIP reply stores "UserIsVip" and the V_t value, and
 * any other reply stores "UserIsLogin". HomeActivity reads "LoginSatus" back to decide on the
 * banner ad.
 */
package com.talritor.noisereduction.ui.activity;

import com.talritor.noisereduction.bean.VipBean;
import com.talritor.noisereduction.net.ApiObserver;
import com.talritor.noisereduction.net.ApiResponse;
import com.tencent.mmkv.MMKV;

import app.share2.PreferenceStore;

public final class HomeActivity$getInitData$1 extends ApiObserver<VipBean> {
    @Override
    public final void onFailure(int code, String message) {
        PreferenceStore.save("UserNotLogin", "LoginSatus");
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        VipBean data;
        if (response != null) {
            data = (VipBean) response.getData();
        } else {
            data = null;
        }
        if (data.isVIP()) {
            MMKV mmkv = PreferenceStore.mmkv;
            Object vipData = response.getData();
            // V_t goes through String.valueOf, so "TAG_VIP_TIME" holds its text form rather than a
            // number.
            PreferenceStore.save(String.valueOf(((VipBean) vipData).getV_t()), "TAG_VIP_TIME");
            PreferenceStore.save("UserIsVip", "LoginSatus");
        } else {
            PreferenceStore.save("UserIsLogin", "LoginSatus");
        }
    }
}
