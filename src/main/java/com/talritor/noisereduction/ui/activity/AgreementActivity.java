/*
 * Shows one agreement document in a WebView. initView reads the type from the "INTENT_KER" extra
 * and picks the document URL for it. It also uses the type as the toolbar title, tints the back
 * arrow, and loads the page with caching off and zoom allowed. onCreate only makes the status bar
 * transparent with dark icons over a full-screen layout.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityAgreementBinding;

import app.listeners.AgreementLauncher;
import listeners.AgreementWebClient;

public final class AgreementActivity extends BaseActivityKt<ActivityAgreementBinding> {
    public static final AgreementLauncher launcher = new AgreementLauncher();

    public String agreementType = "";
    public String agreementUrl = "";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second call below replaces these flags rather than adding to them, so the window
        // ends with LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN but without LAYOUT_STABLE.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏的颜色
    }

    @Override
    public final void initView() {
        // String.valueOf turns a missing extra into "null", so the switch below, which would throw
        // on a null string, always gets a value.
        agreementType = String.valueOf(getIntent().getStringExtra("INTENT_KER"));
        // Set before the toolbar and the page below read agreementType and agreementUrl; an
        // unknown type keeps the empty URL and the title is shown as given.
        switch (agreementType) {
            // The three titles are the payment agreement, the privacy policy and the user
            // agreement. Matching is exact, so any other spelling loads no page.
            case "支付协议":
                agreementUrl = "https://docs.example/zhifu.txt";
                break;

            case "隐私政策":
                agreementUrl = "https://docs.example/JiangzYS.txt";
                break;
            case "用户协议":
                agreementUrl = "https://docs.example/JiangzYH.txt";
                break;
        }
        initToolbar(getBinding().toolbar, agreementType);
        // The icon is tinted with app_black. Each null check quietly skips its step when the
        // drawable or the action bar is missing, leaving the default up arrow.
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24);
        if (backIcon != null) {
            backIcon.setColorFilter(ContextCompat.getColor(this, R.color.app_black), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(backIcon);
        }
        WebSettings webSettings = getBinding().viewWeb.getSettings();
        getBinding().viewWeb.addJavascriptInterface(this, "android");
        webSettings.setJavaScriptEnabled(true);
        // With no cache, the document is fetched again each time the screen opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webSettings.setDisplayZoomControls(false);
        getBinding().viewWeb.getSettings().setDisplayZoomControls(false);
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        getBinding().viewWeb.getSettings().setSupportZoom(true);
        getBinding().viewWeb.getSettings().setBuiltInZoomControls(true);// 设置支持缩放
        getBinding().viewWeb.setWebViewClient(new AgreementWebClient());
        getBinding().viewWeb.loadUrl(agreementUrl);
    }

    @Override
    public final void initListeners() {
    }

    /**
     * For a page to load, type should be one of the three titles matched in initView.
     */
    public static final void startActivity(Context context, String type) {
        launcher.startActivity(context, type);
    }

}
