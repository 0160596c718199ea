/*
 * Runs once an image for a QQ share has been resolved to a local file. On success the local path
 * is put into the share extras and the share starts. On failure the share still starts if either
 * remote image URL is present. When both URLs are empty, the listener gets error code -6 with a
 * message, the error is logged, and the method returns without sharing. Both switch branches carry
 * out the same steps, so the mode value does not change the outcome.
 */
package app.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.image.ImageCallback;
import qq.QQAuthListener;
import app.log.SdkLog;
import app.qqshare.ArkShareActivity;
import app.report.Reporter;

public final class ShareImageCallback implements ImageCallback {
    public final Activity activity;
    public final ArkShareActivity arkActivity;
    public final Bundle extras;
    public final String imageUrl;
    public final String extraImageUrl;
    public final QQAuthListener listener;
    /**
     * Only selects a switch branch; case 0 and every other value behave the same.
     */
    public final int mode;

    @Override
    public final void onImageResult(int result, String path) {
        switch (this.mode) {
            case 0:
                if (result == 0) {
                    this.extras.putString("imageLocalUrl", path);
                } else if (TextUtils.isEmpty(this.imageUrl) && TextUtils.isEmpty(this.extraImageUrl)) {
                    // The error callback and log entry are skipped when no listener was given, but
                    // the early return below still happens.
                    if (this.listener != null) {
                        androidx.navigation.b_2.v(-6, "\u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!", null, this.listener);
                        SdkLog.log("openSDK_LOG.QQShare",
                                "shareToMobileQQ -- error: \u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!");
                    }
                    Reporter reporter = Reporter.getInstance();
                    String appId = this.arkActivity.token.appId;
                    String.valueOf(0);
                    SystemClock.elapsedRealtime();
                    reporter.getClass();
                    return;
                }
                // Reached both on success and on failure with a remote URL available, passing the
                // possibly updated extras.
                this.arkActivity.startShare(this.activity, this.extras, this.listener);
                return;
            // Same steps as case 0, so a mode other than 0 follows the same path.
            default:
                if (result == 0) {
                    this.extras.putString("imageLocalUrl", path);
                } else if (TextUtils.isEmpty(this.imageUrl) && TextUtils.isEmpty(this.extraImageUrl)) {
                    if (this.listener != null) {
                        androidx.navigation.b_2.v(-6, "\u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!", null, this.listener);
                        SdkLog.log("openSDK_LOG.QQShare",
                                "shareToMobileQQ -- error: \u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!");
                    }
                    Reporter reporter = Reporter.getInstance();
                    String appId = this.arkActivity.token.appId;
                    String.valueOf(0);
                    SystemClock.elapsedRealtime();
                    reporter.getClass();
                    return;
                }
                this.arkActivity.startShare(this.activity, this.extras, this.listener);
                return;
        }
    }

    public ShareImageCallback(ArkShareActivity arkActivity, Bundle extras, String imageUrl, String extraImageUrl,
            QQAuthListener listener, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.arkActivity = arkActivity;
        this.extras = extras;
        this.imageUrl = imageUrl;
        this.extraImageUrl = extraImageUrl;
        this.listener = listener;
        this.activity = activity;
    }
}
