/*
 * Runs two config requests at once and continues only after both have answered, successfully or
 * not. Each answer writes its values into PreferenceStore and then calls configDone, which counts
 * pendingConfig down. The call that reaches zero chooses between the splash ad and a one-second
 * delay. On a first launch the countdown ends without continuing, and the consent dialog takes
 * over. storageGranted is stored under TAG_PERMISSION on every start.
 */
package com.talritor.noisereduction.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.AppInfo;
import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.bean.PackageBean;
import com.talritor.noisereduction.databinding.ActivitySplashBinding;
import com.talritor.noisereduction.net.ApiManager;
import com.talritor.noisereduction.net.ApiObserver;
import com.talritor.noisereduction.net.ApiResponse;
import com.talritor.noisereduction.ui.fragment.SecrecyDialogFragment;

import ad.AdLoader;
import app.listeners.SplashDelayTask;
import app.share2.PreferenceStore;
import app.ui.listeners.DialogCallback;
import kotlin.text.StringsKt;

/**
 * Launcher: asks for the privacy consent on the first launch, fetches the start config, shows the
 * splash ad when the config allows it, then goes on to the home screen.
 */
public final class SpalshActivity extends BaseActivityKt<ActivitySplashBinding> implements DialogCallback {
    public static final int Companion = 0;
    public boolean firstLaunch;
    // Answers of the two config calls still awaited; the next step waits for both.
    public int pendingConfig = 2;

    @Override
    public final void initData() {
        // A -1 from getIntOrMinusOne for TAG_FIRST_LAUNCH marks the first launch.
        firstLaunch = PreferenceStore.getIntOrMinusOne("TAG_FIRST_LAUNCH") == -1;
        PreferenceStore.putValue(storageGranted(), "TAG_PERMISSION");
        // memberId and openId stay null when LoginSatus is UserNotLogin or no LoginBean comes
        // back, and getPackage is then called with nulls.
        String memberId = null;
        String openId = null;
        if (!"UserNotLogin".equals(PreferenceStore.decodeString("LoginSatus", "UserNotLogin"))) {
            LoginBean bean = PreferenceStore.mmkv.d();
            if (bean != null) {
                memberId = bean.getMemberId();
                openId = bean.getOpenId();
            }
        }
        // observeForever: the config is kept even when the splash has finished before it arrives.
        ApiManager.getPackage(this, memberId, openId).observeForever(new ApiObserver<PackageBean>() {
            @Override
            public void onSuccess(ApiResponse<PackageBean> response) {
                // Missing data or config leaves MAX_TIMES and VIDEO_TIME as they were, yet still
                // counts as an answer.
                PackageBean.ConfigBean config = response.getData() != null ? response.getData().getConfig() : null;
                if (config != null) {
                    PreferenceStore.putValue(config.getF_t(), "MAX_TIMES");
                    PreferenceStore.putValue(config.getU_t(), "VIDEO_TIME");
                }
                configDone();
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures count down too, so a failed request never holds the splash.
                configDone();
            }
        });
        ApiManager.getDiscuss().observeForever(new ApiObserver<AppInfo>() {
            @Override
            public void onSuccess(ApiResponse<AppInfo> response) {
                AppInfo info = response.getData();
                // Without data, none of the five flags is written, so the values stored earlier
                // stay in force.
                if (info != null) {
                    PreferenceStore.putValue(info.getABooleanAd(), "showAdvert");
                    PreferenceStore.putValue(info.getABoolean(), "showDiscuss");
                    PreferenceStore.putValue(info.getABooleanViewWeChat(), "aBooleanViewWeChat");
                    PreferenceStore.putValue(info.getABooleanViewQQ(), "aBooleanViewQQ");
                    PreferenceStore.putValue(info.getABooleanView(), "Online_Service");
                }
                configDone();
            }

            @Override
            public void onFailure(int code, String message) {
                configDone();
            }
        });
        if (firstLaunch) {
            // Agreeing goes on to the home screen (PrivacyDialogClickListener); declining closes the app.
            new SecrecyDialogFragment(this, this).show();
        }
    }

    public final void configDone() {
        // Pre-decrement with two answers: the first call leaves 1 and returns, and the second
        // reaches 0 and goes on. Any later call drops below zero and returns, so the next step
        // runs at most once. A first launch or a finishing activity stops here too.
        if (--pendingConfig != 0 || firstLaunch || isFinishing()) {
            return;
        }
        // VIP is read as a login status containing UserIsVip, and VIP users never get the splash
        // ad.
        boolean isVip = StringsKt.contains(PreferenceStore.decodeString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
        if (!isVip && PreferenceStore.mmkv.a("showAdvert")) {
            // SplashDelayTask mode 0 is the same continuation in both branches: it is handed to
            // the ad loader, or posted on the root view after 1000 ms.
            AdLoader.loadSplash(this, getBinding().splashContainer, new SplashDelayTask(this, 0));
        } else {
            getBinding().getRoot().postDelayed(new SplashDelayTask(this, 0), 1000L);
        }
    }

    // The works lists read the storage only when this is set: the same permissions the tools ask for.
    public final boolean storageGranted() {
        // From API 30 the all-files access grant decides; below that, both read and write external
        // storage must be granted.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
