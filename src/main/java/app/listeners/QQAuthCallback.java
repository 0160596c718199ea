/*
 * Receives QQ SDK callbacks for LoginActivity in two modes. A non-zero login mode parses the login
 * reply as QQLogin JSON and stores its token and openid in the SDK session. It attaches a
 * SessionMonitor, then requests user/get_simple_userinfo with a new mode 0 callback. Mode 0 parses
 * that user info, shows a loading view and posts it to the app server with the activity's
 * loginType and openId, which the login mode wrote just before. Errors and warnings are only
 * logged in both modes. Cancels are logged only in login mode.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.bean.QQLogin;
import com.talritor.noisereduction.net.ApiManager;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.talritor.noisereduction.ui.activity.LoginActivity$QQ_Login$1;

import app.auth.AuthController;
import app.debug.monitor.SessionMonitor;
import callback.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import app.log.SdkLog;
import qq.QQAuthListener;
import share.QqShareClient;
import qq.QQAuthError;
import request.RequestBase;
import session.SessionHandler;
import support.ContextHolder;
import support.EventLogger;
import userinfo.UserInfoRequest;

public final class QQAuthCallback implements QQAuthListener {
    public QQAuthCallback(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    /**
     * Activity whose openId and loginType fields carry values from the login step to the user info
     * step.
     */
    public final LoginActivity activity;

    @Override
    public final void onError(QQAuthError uiError) {
        String str = uiError.errorMessage;
        int i = uiError.errorCode;
        String str2 = uiError.errorDetail;
        switch (this.mode) {
            case 0:
                // Code and message are joined with no separator; for example, code 100 and message
                // "x" log "100x".
                Log.d("onError1", "-----" + str2 + "-----" + i + str);
                return;
            default:
                Log.d("onError", "-----" + str2 + "-----" + i + str);
                return;
        }
    }

    @Override
    public final void onWarning() {
        switch (this.mode) {
            case 0:
                Log.d("onWarning1", String.valueOf(-19));
                return;
            default:
                Log.d("onWarning", String.valueOf(-19));
                return;
        }
    }

    // Mode 0 handles the user info response; other modes handle the login result.
    @Override
    public final void onComplete(Object obj) {
        Object obj2;
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // String.valueOf turns a null reply into "null". Gson parses that to null, so
                // nothing further happens.
                String valueOf = String.valueOf(obj);
                try {
                    // The type token gives Gson the QQLogin target type.
                    QQLoginTypeToken qQLoginTypeToken = new QQLoginTypeToken();
                    obj2 = new Gson().fromJson(valueOf, qQLoginTypeToken.getType());
                } catch (Exception e) {
                    System.out.println((Object) androidx.activity.result.a_2.y("try exception,", e.getMessage()));
                    obj2 = null;
                }
                QQLogin qQLogin = (QQLogin) obj2;
                // A parse failure or a JSON null ends the callback without showing loading or
                // calling the server.
                if (qQLogin != null) {
                    Log.d("onComplete1", qQLogin.getNickname());
                    LoginLauncher loginLauncher = LoginActivity.launcher;
                    loginActivity.showLoading("正在登陆中...");
                    ApiManager apiManager = ApiManager.INSTANCE;
                    // The server call is observed with the activity as lifecycle owner.
                    // LoginActivity$QQ_Login$1 handles the reply.
                    apiManager.qQLogin(String.valueOf(loginActivity.loginType), qQLogin, loginActivity.openId).observe(loginActivity, new LoginActivity$QQ_Login$1(loginActivity));
                    return;
                }
                return;
            default:
                // Unlike mode 0, a null response throws here instead of becoming "null".
                Intrinsics.checkNotNullParameter(obj, "response");
                String obj3 = obj.toString();
                try {
                    obj2 = new Gson().fromJson(obj3, new WxLoginTypeToken().getType());
                } catch (Exception e2) {
                    System.out.println((Object) androidx.activity.result.a_2.y("try exception,", e2.getMessage()));
                    obj2 = null;
                }
                QQLogin qQLogin2 = (QQLogin) obj2;
                if (qQLogin2 != null) {
                    QqShareClient qqShareClient = BaseApplication.qqShareClient;
                    Intrinsics.checkNotNull(qqShareClient);
                    String access_token = qQLogin2.getAccess_token();
                    // expires_in must be present, since toString is called on it; it is passed on
                    // as text in seconds.
                    String obj4 = qQLogin2.getExpires_in().toString();
                    SdkLog.debug("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = " + obj4);
                    QqShareClient.trace("setAccessToken");
                    AuthController authController = (AuthController) qqShareClient.authController;
                    authController.getClass();
                    SdkLog.debug("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = " + obj4);
                    ((SessionHandler) authController.secondary).setAccessToken(access_token, obj4);
                    LoginActivity loginActivity2 = this.activity;
                    loginActivity2.openId = qQLogin2.getAccess_token();
                    QqShareClient qqShareClient2 = BaseApplication.qqShareClient;
                    Intrinsics.checkNotNull(qqShareClient2);
                    String openid = qQLogin2.getOpenid();
                    SdkLog.debug("openSDK_LOG.Tencent", "setOpenId() --start");
                    QqShareClient.trace("setOpenId");
                    Context context = ContextHolder.context;
                    if (context == null) {
                        context = null;
                    }
                    AuthController authController2 = (AuthController) qqShareClient2.authController;
                    authController2.getClass();
                    SdkLog.debug("openSDK_LOG.QQAuth", "setOpenId() --start");
                    ((SessionHandler) authController2.secondary).setOpenId(openid);
                    SessionMonitor.attach(context, (SessionHandler) authController2.secondary);
                    SdkLog.debug("openSDK_LOG.QQAuth", "setOpenId() --end");
                    SdkLog.debug("openSDK_LOG.Tencent", "setOpenId() --end");
                    loginActivity2.loginType = qQLogin2.getOpenid();
                    QqShareClient qqShareClient3 = BaseApplication.qqShareClient;
                    Intrinsics.checkNotNull(qqShareClient3);
                    SdkLog.debug("openSDK_LOG.Tencent", "getQQToken()");
                    QqShareClient.trace("getQQToken");
                    SessionHandler session = (SessionHandler) ((AuthController) qqShareClient3.authController).secondary;
                    // The user info request is built on the same session handler that now holds
                    // the token and openid.
                    RequestBase request = new UserInfoRequest(session);
                    // A new mode 0 callback receives the user info reply, which leads to the
                    // server login in the first branch.
                    QQAuthCallback callback = new QQAuthCallback(loginActivity2, 0);
                    Bundle bundle = request.buildParams();
                    // ResponseCallback pairs the request with the callback that receives its
                    // reply.
                    ResponseCallback listener = new ResponseCallback(request, callback);
                    Context context2 = ContextHolder.context;
                    if (context2 == null) {
                        context2 = null;
                    }
                    // Sends the request as GET with the parameters from buildParams.
                    EventLogger.request(session, context2, "user/get_simple_userinfo", bundle, "GET", listener);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores a cancel without logging.
                return;
            default:
                Log.d("onCancel", "onCancel");
                return;
        }
    }

    /**
     * 0 handles the user info reply; any other value handles the login reply.
     */
    public final int mode;
}
