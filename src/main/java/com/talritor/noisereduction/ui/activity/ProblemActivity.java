/*
 * Opens a screen for one problem entry. initData makes the status bar transparent, reads the
 * "INTENT_KER" string extra into problemKey, and passes it with the toolbar to setupToolbar.
 * initListener and initView do nothing. startActivity delegates to ProblemActivityLauncher.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityProblemBinding;

import app.listeners.ProblemActivityLauncher;

public final class ProblemActivity extends BaseActivityKt<ActivityProblemBinding> {
    public static final ProblemActivityLauncher launcher = new ProblemActivityLauncher();
    public String problemKey = "";

    public ProblemActivity() {
        super();
    }

    @Override
    public final void initData() {
        View decorView = getWindow().getDecorView();
        // Layout behind a transparent status bar with dark status bar icons
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        // getStringExtra returns null when the extra is missing, which replaces the "" default, so
        // setupToolbar may receive null.
        problemKey = getIntent().getStringExtra("INTENT_KER");
        Toolbar toolbar = getBinding().toolbar;
        setupToolbar(toolbar, problemKey);
    }

    /**
     * Static delegate, so callers need no launcher instance.
     */
    public static final void startActivity(Context context, String number) {
        launcher.startActivity(context, number);
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView() {
    }
}
