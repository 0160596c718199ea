/*
 * Carries out one payment step, chosen by mode, using order data that the VIP screen must already
 * hold on its fields. It runs off the main thread, and each mode returns its result differently:
 * Alipay's returns through the screen's handler, and WeChat's comes back through the bus.
 */
package listeners;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.bean.OrderInfoBean;
import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Hands a VIP order to the payment app, off the main thread. Mode 0 pays the Alipay order string
 * with PayTask and sends its result map to the screen's handler as message defaultPayType; mode 1
 * sends the WeChat order as a PayReq, whose result comes back through WXPayEntryActivity.
 */
public final class PayOrderRunnable implements Runnable {
    public final PayVipActivity activity;
    public final int mode;

    public PayOrderRunnable(PayVipActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // payV2 blocks until the Alipay flow ends, which is why this must not run on the main
            // thread. true asks it to show its own loading view.
            Map<String, String> result = new PayTask(activity).payV2(activity.aliOrderInfo, true);
            Message msg = new Message();
            // what is set to the screen's pay type, so the handler can tell this result apart from
            // its other messages.
            msg.what = activity.defaultPayType;
            msg.obj = result;
            activity.resultHandler.sendMessage(msg);
            return;
        }
        // orderInfo must already hold the server's WeChat order. Each field is copied unchanged,
        // because sign has to match exactly these values.
        OrderInfoBean order = activity.orderInfo;
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        // sendReq only hands the request to WeChat; nothing about the payment's outcome is
        // returned here.
        BaseApplication.instance.wxApi.sendReq(req);
    }
}
