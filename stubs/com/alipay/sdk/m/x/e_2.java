// Stand-in for an Alipay SDK internal (com.alipay.sdk.m.x.e_2; the served Alipay jar has no class under this name):
// a payment web window (title, back and refresh buttons, progress bar, web view) that the release path
// closes. No Alipay page opens here.
package com.alipay.sdk.m.x;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.handler.AudioListMultipleCompanion;

public class e_2 extends LinearLayout {
    public static Handler k = new Handler(Looper.getMainLooper());

    public View b;
    public View d;
    public ProgressBar e;
    public Options g;
    public c_2 h;
    public AudioListMultipleCompanion j;
    private TextView title;
    private WebView webView;

    public e_2(Context context) {
        super(context);
    }

    /** The window's settings: b shows the page-load progress. */
    public static class Options {
        public boolean b;
    }

    public void b() {
    }

    /** Loads a page in the window. */
    public void a(String url) {
        if (webView != null) webView.loadUrl(url);
    }

    public TextView getTitle() {
        return title;
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRefreshButton() {
        return d;
    }

    public String getUrl() {
        return webView == null ? "" : webView.getUrl();
    }
}
