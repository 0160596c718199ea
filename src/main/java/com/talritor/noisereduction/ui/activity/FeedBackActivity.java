/*
 * Feedback screen titled "意见反馈". onCreate sets a transparent status bar with dark icons over a
 * full-screen layout. initView sets the toolbar and a back arrow tinted app_black. initListeners
 * hands clicks on viewSubmit to a c_2 built with this activity and 7. initData does nothing, so
 * the screen loads no data on its own.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.navigation.c_2;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityFeedBackBinding;

import kotlin.LazyKt;

import app.listeners.DialogProvider;
import app.listeners.FeedbackLauncher;

import kotlin.Lazy;

public final class FeedBackActivity extends BaseActivityKt<ActivityFeedBackBinding> {
    public final Lazy hintDialogLazy;
    public static final FeedbackLauncher launcher = new FeedbackLauncher();

    public FeedBackActivity() {
        super();
        // DialogProvider mode 0; the dialog is built only when hintDialogLazy is first read.
        hintDialogLazy = LazyKt.lazy(new DialogProvider(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next call replaces these flags instead of adding to them, so LAYOUT_STABLE is not
        // kept.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏的颜色
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        initToolbar(getBinding().toolbar, "意见反馈");
        // When the drawable or the action bar is missing, the matching step is skipped and the
        // default up arrow stays.
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24);
        if (backIcon != null) {
            backIcon.setColorFilter(ContextCompat.getColor(this, R.color.app_black), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(backIcon);
        }
    }

    @Override
    public final void initListeners() {
        getBinding().viewSubmit.setOnClickListener(new c_2(this, 7));
    }

    /**
     * Static entry point that hands the context to the shared FeedbackLauncher.
     */
    public static final void startActivity(Context context) {
        launcher.startActivity(context);
    }
}
