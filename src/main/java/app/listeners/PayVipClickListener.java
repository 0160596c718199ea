/*
 * Handles taps on the VIP purchase screen by action code: 0 closes it, 1 opens the payment
 * agreement, and 2 and 3 pick the pay method. Any other code starts checkout. Codes 2 and 3 set
 * the activity's agreementChecked flag and swap the selected icon. At checkout, users whose stored
 * LoginSatus is UserNotLogin or missing are sent to login. Otherwise the member id is copied from
 * the stored LoginBean, needCheckInfo is set, and payAli runs when the flag is TRUE or payWeChat
 * when it is FALSE.
 */
package app.listeners;

import android.view.View;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.databinding.ActivityPayVipBinding;
import com.talritor.noisereduction.ui.activity.AgreementActivity;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.tencent.mmkv.MMKV;

import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class PayVipClickListener implements View.OnClickListener {
    public PayVipClickListener(PayVipActivity payVipActivity, int i) {
        this.action = i;
        this.activity = payVipActivity;
    }

    public final PayVipActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PayVipActivity payVipActivity = this.activity;
        switch (action) {
            case 0:
                PayVipLauncher payVipLauncher = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                payVipActivity.finish();
                return;
            case 1:
                PayVipLauncher payVipLauncher2 = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                AgreementActivity.launcher.startActivity(payVipActivity, "支付协议");
                return;
            case 2:
                PayVipLauncher payVipLauncher3 = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                // FALSE makes checkout call payWeChat; the Wx icon is shown as selected.
                payVipActivity.agreementChecked = Boolean.FALSE;
                ((ActivityPayVipBinding) payVipActivity.getBinding()).viewWxIm.setImageResource(R.mipmap.vip_selected);
                ((ActivityPayVipBinding) payVipActivity.getBinding()).viewAlIm.setImageResource(R.mipmap.vip_unselect);
                return;
            case 3:
                PayVipLauncher payVipLauncher4 = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                // TRUE makes checkout call payAli; the Al icon is shown as selected.
                payVipActivity.agreementChecked = Boolean.TRUE;
                ((ActivityPayVipBinding) payVipActivity.getBinding()).viewWxIm.setImageResource(R.mipmap.vip_unselect);
                ((ActivityPayVipBinding) payVipActivity.getBinding()).viewAlIm.setImageResource(R.mipmap.vip_selected);
                return;
            default:
                PayVipLauncher payVipLauncher5 = PayVipActivity.launcher;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                // The default "UserNotLogin" means a missing status key also counts as logged out.
                if (Intrinsics.areEqual(PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"), "UserNotLogin")) {
                    LoginActivity.launcher.startActivity(payVipActivity);
                    return;
                }
                MMKV mmkv = PreferenceStore.store;
                // A null store or no saved bean fails the check below. A status other than
                // UserNotLogin therefore needs a saved LoginBean.
                LoginBean loginBean = (LoginBean) (mmkv != null ? mmkv.d() : null);
                Intrinsics.checkNotNull(loginBean);
                payVipActivity.memberId = loginBean.getMemberId();
                payVipActivity.needCheckInfo = true;
                Boolean agreementChecked = payVipActivity.agreementChecked;
                // The flag must already be set, for example by action 2 or 3, or this check
                // throws.
                Intrinsics.checkNotNull(agreementChecked);
                if (agreementChecked) {
                    payVipActivity.payAli();
                    return;
                } else {
                    payVipActivity.payWeChat();
                    return;
                }
        }
    }

    /**
     * Fixed at construction; picks the branch in onClick.
     */
    public final int action;
}
