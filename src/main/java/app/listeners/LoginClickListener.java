/*
 * Dispatches taps on the login screen by the action code given at construction: 0 closes the
 * activity, 1 starts a QQ login, 2 starts a WeChat authorization, 3 opens the user agreement, and
 * any other value opens the privacy policy. Both login paths first require the agreement checkbox
 * in the activity's binding to be ticked. If it is not ticked, they show the shared ToastHolder
 * toast asking the user to agree. The QQ path starts a login only when the SDK session is not
 * valid. It hands the activity's loginListener, a QQAuthCallback, to the login call.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.ui.activity.AgreementActivity;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import app.auth.AuthController;
import app.AppBaseHolder;
import channel.ChannelUtils;
import kotlin.jvm.internal.Intrinsics;
import app.log.SdkLog;
import share.QqShareClient;
import request.RequestBase;
import session.LoginHandler;
import session.SessionHandler;
import stats.StatReporter;
import support.ContextHolder;
import common.ToastHolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
 * One instance serves one view. A listener built with a code outside 0 to 3 behaves like the
 * privacy policy link.
 */
public final class LoginClickListener implements View.OnClickListener {
    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    /**
     * Context for toasts, launched screens and the SDK calls, and the source of the binding and
     * the QQ login listener.
     */
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                LoginLauncher loginLauncher = LoginActivity.launcher;
                // Throws if the listener was built with a null activity; the same check opens
                // every branch.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.finish();
                return;
            case 1:
                LoginLauncher loginLauncher2 = LoginActivity.launcher;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // A login is tried only when the agreement checkbox is ticked; otherwise the else
                // branch shows the reminder toast.
                if (loginActivity.getBinding().viewCheck.isChecked()) {
                    MobclickAgent.onEvent(loginActivity, "QQ", "QQ");
                    QqShareClient qqShareClient = BaseApplication.qqShareClient;
                    Intrinsics.checkNotNull(qqShareClient);
                    // The client's authController keeps the session handler in its secondary slot
                    // and the login handler in its primary slot, and each is cast where it is
                    // used.
                    AuthController authController = (AuthController) qqShareClient.authController;
                    SdkLog.debug("openSDK_LOG.QQAuth", "isSessionValid(), result = ".concat(((SessionHandler) authController.secondary).isSessionValid() ? "true" : "false"));
                    // Validity is read a second time here, and this value, not the logged one,
                    // decides whether a login starts.
                    boolean isSessionValid = ((SessionHandler) authController.secondary).isSessionValid();
                    SdkLog.debug("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + isSessionValid);
                    Boolean valueOf = Boolean.valueOf(isSessionValid);
                    StatReporter.getInstance().report(valueOf, "isSessionValid", "");
                    // With a valid session the tap ends here without a new login.
                    if (!isSessionValid) {
                        // The client state is reset before a fresh login starts.
                        QqShareClient.resetState();
                        QqShareClient qqShareClient2 = BaseApplication.qqShareClient;
                        Intrinsics.checkNotNull(qqShareClient2);
                        QQAuthCallback qQAuthCallback = loginActivity.loginListener;
                        SdkLog.debug("openSDK_LOG.Tencent", "login() with activity, scope is all");
                        QqShareClient.trace("login_scope", "scope", "all");
                        AuthController authController2 = (AuthController) qqShareClient2.authController;
                        authController2.getClass();
                        SdkLog.debug("openSDK_LOG.QQAuth", "login()");
                        SdkLog.debug("openSDK_LOG.QQAuth", "-->login activity: " + loginActivity);
                        // Prefer a login with the channel number read from the APK; otherwise fall back to the plain login.
                        try {
                            // A null APK path skips the channel lookup and leads to the plain
                            // login below.
                            String apkPath = ChannelUtils.getApkPath(loginActivity);
                            if (apkPath != null) {
                                File file = new File(apkPath);
                                RandomAccessFile randomAccessFile = null;
                                String str = null;
                                try {
                                    randomAccessFile = new RandomAccessFile(file, "r");
                                    // A null result leaves str null, which also leads to the plain
                                    // login.
                                    byte[] readBytes = ContextHolder.readBytes(randomAccessFile);
                                    if (readBytes != null) {
                                        // A fresh AuthController is used only to decode the bytes;
                                        // its primary slot is then read as Properties to get
                                        // channelNo.
                                        AuthController authController3 = new AuthController();
                                        authController3.decode(readBytes);
                                        str = ((Properties) authController3.primary).getProperty("channelNo");
                                    }
                                } catch (Throwable th) {
                                    // On any failure the file is closed before rethrowing, and the
                                    // outer catch logs the error and falls through to the plain
                                    // login.
                                    if (randomAccessFile != null) {
                                        randomAccessFile.close();
                                    }
                                    throw th;
                                }
                                randomAccessFile.close();
                                // A non-empty channel number is passed as both OEM arguments and
                                // ends the tap. A null or empty one falls through.
                                if (!TextUtils.isEmpty(str)) {
                                    SdkLog.info("openSDK_LOG.QQAuth", "-->login channelId: " + str);
                                    authController2.loginWithOem(loginActivity, qQAuthCallback, str, str);
                                    return;
                                }
                            }
                        } catch (Throwable th3) {
                            SdkLog.error("openSDK_LOG.QQAuth", "-->login get channel id exception.", th3);
                        }
                        SdkLog.warn("openSDK_LOG.QQAuth", "-->login channelId is null ");
                        // Clears the shared RequestBase channel lookup flag before the plain login
                        // through the primary login handler.
                        RequestBase.channelLookupDone = false;
                        ((LoginHandler) authController2.primary).login(loginActivity, qQAuthCallback);
                    }
                } else {
                    Toast toast = ToastHolder.toast;
                    // The single ToastHolder toast is created on first use and afterwards reused
                    // with new text, so one Toast instance serves all these messages.
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(loginActivity, "请勾选阅读同意《用户协议》和《隐私政策》", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请勾选阅读同意《用户协议》和《隐私政策》");
                    }
                    Toast toast2 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast2);
                    // Bottom gravity; the offset is 64dp in pixels, rounded by adding 0.5
                    // before truncating, for example density 2.75 gives 176.5, so 176.
                    toast2.setGravity(Gravity.BOTTOM, 0, (int) ((loginActivity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                    Toast toast3 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast3);
                    toast3.show();
                }
                return;
            case 2:
                LoginLauncher loginLauncher3 = LoginActivity.launcher;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                if (loginActivity.getBinding().viewCheck.isChecked()) {
                    MobclickAgent.onEvent(loginActivity, "wechat", "wechat");
                    AppBaseHolder appBaseHolder = BaseApplication.companion;
                    BaseApplication application = appBaseHolder.getApplication();
                    Intrinsics.checkNotNull(application);
                    IWXAPI iwxapi = application.wxApi;
                    Intrinsics.checkNotNull(iwxapi);
                    // Without the WeChat app installed, only a centered notice is shown and no
                    // request is sent.
                    if (!iwxapi.isWXAppInstalled()) {
                        Toast toast4 = ToastHolder.toast;
                        if (toast4 == null) {
                            ToastHolder.toast = Toast.makeText(loginActivity, "您还未安装微信客户端！", Toast.LENGTH_LONG);
                        } else {
                            toast4.setText("您还未安装微信客户端！");
                        }
                        Toast toast5 = ToastHolder.toast;
                        Intrinsics.checkNotNull(toast5);
                        // Gravity 17 is Gravity.CENTER, so this message appears mid-screen, unlike
                        // the agreement reminder.
                        toast5.setGravity(17, 0, 0);
                        Toast toast6 = ToastHolder.toast;
                        Intrinsics.checkNotNull(toast6);
                        toast6.show();
                    } else {
                        // Asks for the snsapi_userinfo scope. The state string goes out with the
                        // request and comes back in the WeChat response.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "diandi_wx_login";
                        BaseApplication application2 = appBaseHolder.getApplication();
                        Intrinsics.checkNotNull(application2);
                        IWXAPI iwxapi2 = application2.wxApi;
                        Intrinsics.checkNotNull(iwxapi2);
                        // The reply is not handled in this listener.
                        iwxapi2.sendReq(req);
                    }
                } else {
                    Toast toast7 = ToastHolder.toast;
                    if (toast7 == null) {
                        ToastHolder.toast = Toast.makeText(loginActivity, "请勾选阅读同意《用户协议》和《隐私政策》", Toast.LENGTH_LONG);
                    } else {
                        toast7.setText("请勾选阅读同意《用户协议》和《隐私政策》");
                    }
                    Toast toast8 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast8);
                    toast8.setGravity(Gravity.BOTTOM, 0, (int) ((loginActivity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                    Toast toast9 = ToastHolder.toast;
                    Intrinsics.checkNotNull(toast9);
                    toast9.show();
                }
                return;
            case 3:
                LoginLauncher loginLauncher4 = LoginActivity.launcher;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Opens the agreement screen with the user agreement title.
                AgreementActivity.launcher.startActivity(loginActivity, "用户协议");
                return;
            default:
                LoginLauncher loginLauncher5 = LoginActivity.launcher;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Reached for code 4 and for any other value not matched above; opens the privacy
                // policy.
                AgreementActivity.launcher.startActivity(loginActivity, "隐私政策");
                return;
        }
    }

    /**
     * Fixed at construction and read on every tap to choose the branch.
     */
    public final int action;
}
