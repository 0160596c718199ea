/*
 * Observes string values for the VIP screen, with the behavior chosen by mode. Mode 0 treats "1"
 * as a finished payment and queries the order with the activity's memberId and orderNo, passing
 * the result to a PayVipSuccessObserver. Any other string shows a payment failure toast. Other
 * modes only require a non-null value. They reload the member id from the stored LoginBean and
 * start payment with the method chosen by agreementChecked, as the checkout tap does, but without
 * setting needCheckInfo.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.net.ApiManager;
import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.talritor.noisereduction.ui.activity.PayVipSuccessObserver;
import com.tencent.mmkv.MMKV;

import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import common.ToastHolder;

public final class PayVipObserver implements Observer {
    public PayVipObserver(PayVipActivity payVipActivity, int i) {
        this.mode = i;
        this.activity = payVipActivity;
    }

    public final PayVipActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                PayVipActivity payVipActivity = this.activity;
                String str = (String) obj;
                PayVipLauncher payVipLauncher = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                // A null value throws here, before any check of its content.
                Intrinsics.checkNotNullParameter(str, "it");
                Log.i("====", "it:".concat(str));
                // Only the exact string "1" counts as success; for example, "0" or "" both show
                // the failure toast.
                if (Intrinsics.areEqual(str, "1")) {
                    ApiManager apiManager = ApiManager.INSTANCE;
                    // The query result is observed with the activity as lifecycle owner.
                    apiManager.QueryOrder(payVipActivity, String.valueOf(payVipActivity.memberId), String.valueOf(payVipActivity.orderNo)).observe(payVipActivity, new PayVipSuccessObserver(payVipActivity));
                    return;
                }
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    ToastHolder.toast = Toast.makeText(payVipActivity, "支付失败！", 1);
                } else {
                    toast.setText("支付失败！");
                }
                Toast toast2 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast2);
                // Gravity 80 is Gravity.BOTTOM. The 64dp offset is rounded by adding 0.5; for
                // example, density 2.0 gives 128 pixels.
                toast2.setGravity(80, 0, (int) ((payVipActivity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                Toast toast3 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                return;
            default:
                PayVipActivity payVipActivity2 = this.activity;
                String str2 = (String) obj;
                PayVipLauncher payVipLauncher2 = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "it");
                MMKV mmkv = PreferenceStore.store;
                LoginBean loginBean = (LoginBean) (mmkv != null ? mmkv.d() : null);
                // Throws if no LoginBean was saved, so this mode assumes a completed login.
                Intrinsics.checkNotNull(loginBean);
                payVipActivity2.memberId = loginBean.getMemberId();
                Boolean agreementChecked = payVipActivity2.agreementChecked;
                // Throws unless a pay method was already chosen.
                Intrinsics.checkNotNull(agreementChecked);
                if (agreementChecked) {
                    payVipActivity2.payAli();
                    return;
                } else {
                    payVipActivity2.payWeChat();
                    return;
                }
        }
    }

    /**
     * 0 selects the order check branch; any other value selects the payment restart branch.
     */
    public final int mode;
}
