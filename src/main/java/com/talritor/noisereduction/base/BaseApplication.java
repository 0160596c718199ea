/*
 * At startup the application stores itself in the static instance, sets up MMKV storage, FFmpeg
 * debug mode, the IWXAPI and a QQ share client. It then watches activity start and stop callbacks.
 * When no activity is started, the time is saved in backgroundTime. The next start relaunches
 * SpalshActivity if the user is not a VIP, showAdvert is set and more than 30 s have passed.
 */
package com.talritor.noisereduction.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talritor.noisereduction.ui.activity.SpalshActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import kotlin.text.StringsKt;

import app.AppBaseHolder;

import app.auth.AuthController;

import app.share2.PreferenceStore;

import share.QqShareClient;

import util.AppInitializer;

public final class BaseApplication extends Application
        implements Application.ActivityLifecycleCallbacks {

    public static BaseApplication instance;

    public static QqShareClient qqShareClient;
    public IWXAPI wxApi;
    public long backgroundTime;
    /**
     * Counts started but not stopped activities. On a switch the new activity starts before the
     * old one stops, so the count goes 1, 2, 1 and never reaches zero.
     */
    public int activityCount;

    public static final AppBaseHolder companion = new AppBaseHolder(null);

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        MMKV.p(this);
        //第一次启动APP
        Integer isFirstInApp = PreferenceStore.getIntOrMinusOne("TAG_FIRST_LAUNCH");

        // AppInitializer.init runs when the stored value is null or anything other than -1.
        if (isFirstInApp == null || isFirstInApp != -1) {
            AppInitializer.init(this);
        }

        final RxFFmpegInvoke FFmpegInvoke = RxFFmpegInvoke.getInstance();
        FFmpegInvoke.setDebug(true);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        this.wxApi = api;
        // registerApp uses the same app id string that was passed to createWXAPI.
        if (api!= null) {
            api.registerApp("YOUR_WX_APP_ID");
        }
        // The QQ client for the application, which QQ login and the QQ shares read.
        qqShareClient = new QqShareClient();
        qqShareClient.authController = new AuthController(this);
    }

    @Override
    public final void onActivityCreated(Activity p0, Bundle p1) {
    }

    @Override
    public final void onActivityStarted(Activity p0) {
        this.activityCount++;

        boolean bol = false;
        MMKV store = PreferenceStore.store;
        boolean showAdvert = store.a("showAdvert");
        String loginStatus = PreferenceStore.getStringOrDefault("LoginSatus","UserNotLogin");
        // VIP status is a substring test on the stored login status, which defaults to
        // UserNotLogin when nothing is stored.
        boolean isVip = StringsKt.contains(loginStatus, "UserIsVip", false);

        // bol ends up true only for a non-VIP user with showAdvert set.
        if (isVip) {
            bol = false;
        } else {
            bol = showAdvert;
        }

        // A backgroundTime of 0 means no background period is pending. It is reset whenever the
        // app comes back, so one background spell triggers at most one relaunch, and only a spell
        // over 30 s does. Example: stopped at 100000 ms and started at 131000 ms gives
        // 31000 > 30000, so the splash starts.
        if (bol && this.backgroundTime != 0L) {
            if (System.currentTimeMillis() - this.backgroundTime > 30L * 1000) {

                Log.i("====", "30s后出现在前台");

                Intent intent = new Intent(this.getApplicationContext(), SpalshActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }
        }
        this.backgroundTime = 0L;
    }

    @Override
    public final void onActivityStopped(Activity p0) {
        this.activityCount--;
        if (this.activityCount == 0) {
            Log.i("====", "出现在后台");
            this.backgroundTime = System.currentTimeMillis();
        }

    }

    @Override
    public final void onActivityResumed(Activity p0) {
    }

    @Override
    public final void onActivityPaused(Activity p0) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity p0, Bundle p1) {
    }

    @Override
    public final void onActivityDestroyed(Activity p0) {
    }
}
