/*
 * Completes a successful server login by recording the session and closing the login screen.
 * Action 0 handles a QQ login and any other value handles a WeChat login. Both show a centered
 * success toast and store the response's LoginBean, the login type, the VIP time and a login
 * status in PreferenceStore. Both then put "1" on the LiveDataBus LoginSuccess channel, dismiss
 * the loading view and finish the activity. apiResponse and its data must be non-null, or the
 * Kotlin checks throw partway through.
 */
package app.listeners;

import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.net.ApiResponse;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.talritor.noisereduction.ui.activity.LoginActivity$QQ_Login$1;
import com.talritor.noisereduction.ui.activity.LoginActivity$onInitData$1$1;
import com.talritor.noisereduction.utils.LiveDataBus$StickyLiveData;
import com.tencent.mmkv.MMKV;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import common.ToastHolder;

/**
 * Must run on the main thread, because it shows a toast, calls LiveData setValue and finishes the
 * activity.
 */
public final class LoginResultTask implements Runnable {
    public LoginResultTask(LoginActivity loginActivity, ApiResponse apiResponse, int i) {
        this.action = i;
        this.activity = loginActivity;
        this.response = apiResponse;
    }

    /**
     * 0 selects the QQ branch; any other value selects the WeChat branch.
     */
    public final int action;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.activity;
                ApiResponse apiResponse = this.response;
                int i = LoginActivity$QQ_Login$1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    // The same shared toast as the login screen, created once and reused; 1 is
                    // Toast.LENGTH_LONG.
                    ToastHolder.toast = Toast.makeText(loginActivity, "登陆成功", 1);
                } else {
                    toast.setText("登陆成功");
                }
                Toast toast2 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast2);
                toast2.setGravity(17, 0, 0);
                Toast toast3 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                MMKV mmkv = PreferenceStore.store;
                Intrinsics.checkNotNull(apiResponse);
                // Stores the whole LoginBean as a parcelable in the MMKV store. The pay listeners
                // later cast mmkv.d() from that store to LoginBean to read the member id.
                PreferenceStore.putParcelable((Parcelable) apiResponse.getData());
                // putValue takes the value first and the key second, so this stores "qq" under
                // Login_type.
                PreferenceStore.putValue("qq", "Login_type");
                Object data = apiResponse.getData();
                Intrinsics.checkNotNull(data);
                // The VIP time from getV_t is stored in its string form.
                PreferenceStore.putValue(String.valueOf(((LoginBean) data).getV_t()), "TAG_VIP_TIME");
                Object data2 = apiResponse.getData();
                Intrinsics.checkNotNull(data2);
                // areEqual against Boolean.TRUE treats a null isVIP as not VIP, which gives
                // UserIsLogin. PayVipClickListener only checks that the status is not
                // UserNotLogin.
                if (Intrinsics.areEqual(((LoginBean) data2).isVIP(), Boolean.TRUE)) {
                    PreferenceStore.putValue("UserIsVip", "LoginSatus");
                } else {
                    PreferenceStore.putValue("UserIsLogin", "LoginSatus");
                }
                Log.i("=====qq", "LoginSuccess");
                LiveDataBus$StickyLiveData channel = LiveDataBus.getChannel("LoginSuccess");
                // Both the stickyValue field and the live value are set to "1".
                channel.stickyValue = "1";
                channel.setValue("1");
                // Closes the loading view that QQAuthCallback opened with showLoading before the
                // server call.
                loginActivity.dismissLoading();
                loginActivity.finish();
                return;
            default:
                LoginActivity loginActivity2 = this.activity;
                ApiResponse apiResponse2 = this.response;
                int i2 = LoginActivity$onInitData$1$1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                Toast toast4 = ToastHolder.toast;
                if (toast4 == null) {
                    ToastHolder.toast = Toast.makeText(loginActivity2, "登陆成功", 1);
                } else {
                    toast4.setText("登陆成功");
                }
                Toast toast5 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast5);
                toast5.setGravity(17, 0, 0);
                Toast toast6 = ToastHolder.toast;
                Intrinsics.checkNotNull(toast6);
                toast6.show();
                MMKV mmkv2 = PreferenceStore.store;
                Intrinsics.checkNotNull(apiResponse2);
                PreferenceStore.putParcelable((Parcelable) apiResponse2.getData());
                // The WeChat branch records "wx" as the login type; the remaining steps match the
                // QQ branch.
                PreferenceStore.putValue("wx", "Login_type");
                Object data3 = apiResponse2.getData();
                Intrinsics.checkNotNull(data3);
                PreferenceStore.putValue(String.valueOf(((LoginBean) data3).getV_t()), "TAG_VIP_TIME");
                Object data4 = apiResponse2.getData();
                Intrinsics.checkNotNull(data4);
                if (Intrinsics.areEqual(((LoginBean) data4).isVIP(), Boolean.TRUE)) {
                    PreferenceStore.putValue("UserIsVip", "LoginSatus");
                } else {
                    PreferenceStore.putValue("UserIsLogin", "LoginSatus");
                }
                Log.i("=====wx", "LoginSuccess");
                // Here a single setStickyValue call posts "1", unlike the QQ branch, which sets
                // the field and the value separately.
                LiveDataBus.getChannel("LoginSuccess").setStickyValue("1");
                loginActivity2.dismissLoading();
                loginActivity2.finish();
                return;
        }
    }

    /**
     * Activity that is toasted, then closed.
     */
    public final LoginActivity activity;
    /**
     * Server reply whose data is cast to LoginBean.
     */
    public final ApiResponse response;
}
