/*
 * Runs one of four share actions for a ShareDialog, chosen by the row index: 0 and 1 hand the
 * activity to ShareHelper for the two WeChat targets, 2 shares to a QQ friend, and any other index
 * shares to QZone. Each action needs the dialog's contract, a MinFragment, to resolve its
 * activity; with no contract nothing is shared, but the dialog is still dismissed. The QQ paths
 * log an analytics event, fill a Bundle of share fields and pass ShareHelper's callback to the QQ
 * client for the result.
 */
package app.dialog.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import share.QqShareClient;
import app.share2.ShareCallback;
import app.share2.ShareHelper;
import kotlin.jvm.internal.Intrinsics;
import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.ui.fragment.MinFragment;
import com.talritor.noisereduction.view.ShareDialog;
import com.umeng.analytics.MobclickAgent;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final int index;
    public final ShareDialog dialog;

    public ShareDialogClickListener(ShareDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ShareCallback androidShareCallback = ShareHelper.androidShareCallback;
        // Holds the app label for the QQ "appName" field; if reading the label throws, the field
        // keeps this initial value.
        String string = "";
        ShareDialog shareDialog = this.dialog;
        switch (this.index) {
            case 0: {
                int n = ShareDialog.DEFAULT_INDEX;
                MinFragmentContract contract = shareDialog.contract;
                if (contract != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity activity = ((MinFragment) contract).requireActivity();
                    ShareHelper.shareToWeChatFriend(activity);
                }
                // Dismissed whether or not a contract was set.
                shareDialog.dismiss();
                break;
            }
            case 1: {
                int n = ShareDialog.DEFAULT_INDEX;
                MinFragmentContract contract = shareDialog.contract;
                if (contract != null) {
                    FragmentActivity activity = ((MinFragment) contract).requireActivity();
                    ShareHelper.shareToWeChatTimeline(activity);
                }
                shareDialog.dismiss();
                break;
            }
            case 2: {
                int n = ShareDialog.DEFAULT_INDEX;
                MinFragmentContract contract = shareDialog.contract;
                if (contract != null) {
                    FragmentActivity activity = ((MinFragment) contract).requireActivity();
                    // Logs the share as an analytics event before anything is sent.
                    MobclickAgent.onEvent(activity, "shareToQQFriend", "shareToQQFriend");
                    Bundle params = new Bundle();
                    // Fills the fields the QQ client reads: request type 1, title, summary, target
                    // page and, further down, the app name.
                    params.putInt("req_type", 1);
                    params.putString("title", "免费的降噪工具！");
                    params.putString("summary", "\u4e00\u952e\u89c6\u9891\u964d\u566a\u3001\u97f3\u9891\u964d\u566a\uff01\u652f\u6301\u97f3\u9891\u63d0\u53d6\u3001\u89c6\u9891\u683c\u5f0f\u8f6c\u6362\u7b49\u591a\u79cd\u64cd\u4f5c\uff01");
                    params.putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.quietapp");
                    // The label lookup sits in its own try, so a failure only drops the name
                    // instead of stopping the share.
                    try {
                        string = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
                    } catch (Throwable throwable) {
                    }
                    params.putString("appName", string);
                    QqShareClient qqShareClient = BaseApplication.qqShareClient;
                    // The app-wide QQ client must exist before this tap; checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(qqShareClient);
                    qqShareClient.shareToFriend(activity, params, androidShareCallback);
                }
                shareDialog.dismiss();
                break;
            }
            default: {
                int n = ShareDialog.DEFAULT_INDEX;
                MinFragmentContract contract = shareDialog.contract;
                if (contract != null) {
                    FragmentActivity activity = ((MinFragment) contract).requireActivity();
                    MobclickAgent.onEvent(activity, "shareToQZone", "shareToQZone");
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "免费的降噪工具！");
                    params.putString("summary", "一键视频降噪、音频降噪！支持音频提取、视频格式转换等多种操作！");
                    params.putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.quietapp");
                    try {
                        string = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
                    } catch (Throwable throwable) {
                    }
                    params.putString("appName", string);
                    QqShareClient qqShareClient = BaseApplication.qqShareClient;
                    Intrinsics.checkNotNull(qqShareClient);
                    // Same fields as the friend share, but sent through shareToZone.
                    qqShareClient.shareToZone(activity, params, androidShareCallback);
                }
                shareDialog.dismiss();
            }
        }
    }
}
