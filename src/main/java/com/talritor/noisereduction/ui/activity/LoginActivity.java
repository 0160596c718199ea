/*
 * Shows the login screen with QQ and WeChat sign-in. initListener wires five clickable views to
 * LoginClickListener, told apart by index 0 to 4. initData observes the "WX_CODE" bus entry
 * through LiveDataObserverWrapper and a ResultDispatcher. onActivityResult passes results to
 * QqShareClient with loginListener. initView shows a hint beside whichever method "Login_type"
 * records as used last.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityLoginBinding;
import com.talritor.noisereduction.utils.LiveDataBus$StickyLiveData;

import app.listeners.LoginClickListener;
import app.listeners.LoginLauncher;
import app.listeners.QQAuthCallback;
import app.listeners.LiveDataObserverWrapper;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;

import app.viewbinding.ResultDispatcher;

import share.QqShareClient;

public final class LoginActivity extends BaseActivityKt<ActivityLoginBinding> {
    public static final LoginLauncher launcher = new LoginLauncher();
    public String loginType;
    public String openId = "";
    /**
     * This single callback serves every QQ result passed on from onActivityResult during the
     * activity's life.
     */
    public final QQAuthCallback loginListener = new QQAuthCallback(this, 1);

    public LoginActivity() {
        super();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that base-class and fragment result handling still happens.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("===", "requestCode:" + requestCode);
        Log.i("===", "resultCode:" + resultCode);
        // Every result is forwarded, whatever its requestCode, and QqShareClient receives
        // loginListener as the callback.
        QqShareClient.handleActivityResult(requestCode, resultCode, data, loginListener);
    }

    @Override
    public final void initListener() {
        getBinding().btnReturn.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().btnQqLogin.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().btnWxLogin.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().tvXy.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().tvYs.setOnClickListener(new LoginClickListener(this, 4));
    }

    @Override
    public final void initData() {
        // The bus entry is observed with observeSticky rather than observe.
        LiveDataBus$StickyLiveData data = LiveDataBus.with("WX_CODE");
        ResultDispatcher dispatcher = new ResultDispatcher(this, 1);
        data.observeSticky(this, new LiveDataObserverWrapper(0, dispatcher));
    }

    @Override
    public final void initView() {
        View decorView = getWindow().getDecorView();
        // Layout behind a transparent status bar with dark status bar icons
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        String lastLoginType = PreferenceStore.getString("Login_type");
        // Calling equals on the constant avoids an exception when getString returns null. A value
        // other than "wx" or "qq" changes neither hint.
        if ("wx".equals(lastLoginType)) {
            getBinding().tvWx.setVisibility(View.VISIBLE);
        } else if ("qq".equals(lastLoginType)) {
            getBinding().tvQq.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static delegate to launcher.
     */
    public static final void startActivity(Context context) {
        launcher.startActivity(context);
    }
}
