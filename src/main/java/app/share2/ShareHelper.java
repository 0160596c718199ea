/*
 * Builds and sends four promotional shares of the app: a QQ friend share and a QZone share through
 * BaseApplication.qqShareClient, and a WeChat chat share and a WeChat Moments share through the
 * application's IWXAPI. Each method first logs an analytics event through MobclickAgent under its
 * own name, then fills in a fixed title, summary and link. The two QQ methods differ only in the
 * client call, and the two WeChat methods only in req.scene. When a required object is null, the
 * Intrinsics checks throw before the send call.
 */
package app.share2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import app.audio.listeners.ShareListener;
import kotlin.jvm.internal.Intrinsics;
import share.QqShareClient;

public abstract class ShareHelper {

    public static final ShareCallback androidShareCallback = new ShareCallback();

    /**
     * Both arguments must be non-null, or checkNotNullParameter throws before the analytics event
     * is logged.
     */
    public static void shareToQqFriend(BaseActivityKt baseActivityKt, ShareListener shareListener) {
        Intrinsics.checkNotNullParameter(baseActivityKt, "context");
        Intrinsics.checkNotNullParameter(shareListener, "listener");
        MobclickAgent.onEvent(baseActivityKt, "shareToQQFriend", "shareToQQFriend");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", "免费的降噪工具！");
        bundle.putString("summary", "一键视频降噪、音频降噪！支持音频提取、视频格式转换等多种操作！");
        bundle.putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.talritor.noisereduction");
        // appName gets the app label when the lookup succeeds; any Throwable leaves it empty, and
        // the share still proceeds.
        String appName = "";
        try {
            PackageManager packageManager = baseActivityKt.getPackageManager();
            ApplicationInfo applicationInfo = baseActivityKt.getApplicationInfo();
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            appName = applicationLabel.toString();
        } catch (Throwable ignored) {
        }
        bundle.putString("appName", appName);
        QqShareClient qqShareClient = BaseApplication.qqShareClient;
        // Throws if the QQ client has not been assigned; by then the event above has already been
        // logged.
        Intrinsics.checkNotNull(qqShareClient);
        qqShareClient.shareToFriend(baseActivityKt, bundle, shareListener);
    }

    /**
     * Builds the same Bundle as shareToQqFriend; only the event name and the shareToZone call
     * differ.
     */
    public static void shareToQZone(BaseActivityKt baseActivityKt, ShareListener shareListener) {
        Intrinsics.checkNotNullParameter(baseActivityKt, "context");
        Intrinsics.checkNotNullParameter(shareListener, "listener");
        MobclickAgent.onEvent(baseActivityKt, "shareToQZone", "shareToQZone");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", "免费的降噪工具！");
        bundle.putString("summary", "一键视频降噪、音频降噪！支持音频提取、视频格式转换等多种操作！");
        bundle.putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.talritor.noisereduction");
        String appName = "";
        try {
            PackageManager packageManager = baseActivityKt.getPackageManager();
            ApplicationInfo applicationInfo = baseActivityKt.getApplicationInfo();
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            appName = applicationLabel.toString();
        } catch (Throwable ignored) {
        }
        bundle.putString("appName", appName);
        QqShareClient qqShareClient = BaseApplication.qqShareClient;
        Intrinsics.checkNotNull(qqShareClient);
        qqShareClient.shareToZone(baseActivityKt, bundle, shareListener);
    }

    public static void shareToWeChatFriend(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        MobclickAgent.onEvent(fragmentActivity, "shareToWeChatFriend", "shareToWeChatFriend");
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.talritor.noisereduction";
        // R.mipmap.ic_app is decoded and scaled to 200 by 200 pixels with filtering. If decoding
        // yields null, the IllegalStateException below stops the share before any request is
        // built.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(fragmentActivity.getResources(), R.mipmap.ic_app);
        Bitmap bitmapCreateScaledBitmap = bitmapDecodeResource != null ? Bitmap.createScaledBitmap(bitmapDecodeResource, 200, 200, true) : null;
        if (bitmapCreateScaledBitmap == null) {
            throw new IllegalStateException("Failed to create scaled bitmap");
        }
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = "免费的降噪工具！";
        wXMediaMessage.description = "一键视频降噪、音频降噪！支持音频提取、视频格式转换等多种操作！";
        // ThumbnailCompressor turns the scaled bitmap into the byte array that the message carries
        // as its thumbnail.
        wXMediaMessage.thumbData = ThumbnailCompressor.compress(bitmapCreateScaledBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        // Scene 0 is the SDK's chat session scene, which sends to a single conversation.
        req.scene = 0;
        // Both the application instance and its wxApi must be non-null, or the checks throw before
        // sendReq.
        BaseApplication baseApplication = BaseApplication.companion.getInstance();
        Intrinsics.checkNotNull(baseApplication);
        IWXAPI iwxapi = baseApplication.wxApi;
        Intrinsics.checkNotNull(iwxapi);
        iwxapi.sendReq(req);
    }

    /**
     * Differs from shareToWeChatFriend only in its event name and in scene 1, the SDK's timeline
     * scene.
     */
    public static void shareToWeChatTimeline(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        MobclickAgent.onEvent(fragmentActivity, "shareToWeChatTimeline", "shareToWeChatTimeline");
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.talritor.noisereduction";
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(fragmentActivity.getResources(), R.mipmap.ic_app);
        Bitmap bitmapCreateScaledBitmap = bitmapDecodeResource != null ? Bitmap.createScaledBitmap(bitmapDecodeResource, 200, 200, true) : null;
        if (bitmapCreateScaledBitmap == null) {
            throw new IllegalStateException("Failed to create scaled bitmap");
        }
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = "免费的降噪工具！";
        wXMediaMessage.description = "一键视频降噪、音频降噪！支持音频提取、视频格式转换等多种操作！";
        wXMediaMessage.thumbData = ThumbnailCompressor.compress(bitmapCreateScaledBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        req.scene = 1;
        BaseApplication baseApplication = BaseApplication.companion.getInstance();
        Intrinsics.checkNotNull(baseApplication);
        IWXAPI iwxapi = baseApplication.wxApi;
        Intrinsics.checkNotNull(iwxapi);
        iwxapi.sendReq(req);
    }
}
