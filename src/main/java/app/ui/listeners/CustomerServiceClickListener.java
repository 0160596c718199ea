/*
 * Handles a tap that opens a customer-service chat through the WeChat SDK, using the IWXAPI
 * instance held by the application object reached through BaseApplication.companion.
 */
package app.ui.listeners;

import android.view.View;

import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.ui.fragment.MinFragment;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.AppBaseHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public CustomerServiceClickListener() {
    }

    public final void onClick(View view) {
        int initialFlag = MinFragment.INITIAL_FLAG;
        AppBaseHolder holder = BaseApplication.companion;
        // The application and its wxApi must already be set; checkNotNull throws rather than
        // quietly skipping the request when either is null.
        BaseApplication application = holder.getApplication();
        Intrinsics.checkNotNull(application);
        IWXAPI iwxapi = application.wxApi;
        Intrinsics.checkNotNull(iwxapi);
        // Open the customer service chat only when the installed WeChat supports it.
        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            // The application and wxApi are looked up and checked again before the request is
            // sent, instead of reusing the earlier local.
            BaseApplication application2 = holder.getApplication();
            Intrinsics.checkNotNull(application2);
            IWXAPI iwxapi2 = application2.wxApi;
            Intrinsics.checkNotNull(iwxapi2);
            iwxapi2.sendReq(req);
        }
    }
}
