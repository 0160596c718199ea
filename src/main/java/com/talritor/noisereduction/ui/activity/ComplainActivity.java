/*
 * Complaint form screen. initView sets a transparent status bar and a toolbar titled "意见反馈"
 * (feedback), and initListeners attaches the submit button handler. The two dialogs are built
 * lazily and read by the submission observer ComplainActivity$submitXQ$1, which casts them to
 * HintDialog and ConfirmDialog.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.navigation.c_2;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityComplainBinding;

import app.dialog.click.ConfirmListener;

import kotlin.LazyKt;

import listeners.ComplainLauncher;
import app.listeners.DialogFactory;

import kotlin.Lazy;

public final class ComplainActivity extends BaseActivityKt<ActivityComplainBinding> implements ConfirmListener {
    public final Lazy hintDialog;
    public final Lazy confirmDialog;
    public static final ComplainLauncher launcher = new ComplainLauncher();


    public ComplainActivity() {
        super();
        // These Lazy holders make no dialog until it is first read, so a dialog the observer never
        // needs is never built.
        hintDialog = LazyKt.lazy(new DialogFactory(this, 1));
        confirmDialog = LazyKt.lazy(new DialogFactory(this, 0));
    }

    @Override
    public final void initView() {
        // The second setSystemUiVisibility call replaces the flags set by the first, leaving only
        // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏的颜色
        initToolbar(getBinding().toolbar, "意见反馈");
    }

    @Override
    public final void initListeners() {
        getBinding().btSubmit.setOnClickListener(new c_2(this, 6));
    }

    @Override
    public final void initData() {
    }

    /** Confirming the "submitted" dialog closes the form. */
    @Override
    public final void onConfirm2() {
        finish();
    }

    /**
     * Cancelling does nothing, so the form stays open.
     */
    @Override
    public final void onCancel2() {
    }

    public static final void startActivity(Context context) {
        launcher.startActivity(context);
    }
}
