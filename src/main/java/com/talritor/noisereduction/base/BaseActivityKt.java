/*
 * An abstract activity that binds its content view through an ActivityBindingDelegate and then
 * runs a fixed chain of empty hooks from onCreate for subclasses to override. It owns one lazily
 * created LoadingDialog, reached through showLoading, dismissLoading and their aliases. It also
 * offers a helper that makes a Toolbar the action bar with a back arrow. getBinding returns the
 * binding the delegate set up in onCreate.
 */
package com.talritor.noisereduction.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ActivityBinding;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.databinding.DialogLoadBinding;
import com.talritor.noisereduction.view.LoadingDialog;

import com.dylanc.viewbinding.base.ActivityBindingDelegate;

/**
 * Base Activity
 */
public abstract class BaseActivityKt<VB extends ViewBinding> extends AppCompatActivity implements ActivityBinding<VB> {

    /**
     * Holds the view binding: set by setContentViewWithBinding in onCreate and read back by
     * getBinding.
     */
    public final ActivityBindingDelegate bindingDelegate = new ActivityBindingDelegate();
    /**
     * Created by the first showLoading call and reused by later calls.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set up before any hook runs, so every hook can call getBinding.
        setContentViewWithBinding(this);
        initStatusBar();
        initView();
        initUi();
        setupViews();
        initToolbar();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        setupClickListeners();
        bindFileButton();
        initData();
        loadData();
        loadIntentData();
        initViewObservable();
        initPlayer();
        requestStoragePermissionAndLoad();
    }

    // Subclasses fill in the phases under these names; each is a no-op unless overridden. The view
    // hooks run first, then the listener hooks, then the data hooks.

    public void initStatusBar() {
    }

    public void initView() {
    }

    public void initUi() {
    }

    public void setupViews() {
    }

    public void initToolbar() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setupClickListeners() {
    }

    public void bindFileButton() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void loadIntentData() {
    }

    public void initViewObservable() {
    }

    public void initPlayer() {
    }

    public void requestStoragePermissionAndLoad() {
    }

    public final void showLoading(String msg) {
        // The dialog is created once and its message updated on every call. show is called only
        // when the dialog is not already showing, so a second call while it is visible just
        // changes the text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null) {
            ((DialogLoadBinding) loadingDialog.binding).viewMsg.setText(msg);
        }
        boolean show = !loadingDialog.isShowing();

        if (show) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    /**
     * showProgress, hideLoading and dismissProgress are plain aliases for showLoading and
     * dismissLoading.
     */
    public final void showProgress(String msg) {
        showLoading(msg);
    }

    /**
     * Changes the text of the loading dialog, if one was made, without showing it.
     */
    public final void setProgressText(String msg) {
        if (loadingDialog != null) {
            ((DialogLoadBinding) loadingDialog.binding).viewMsg.setText(msg);
        }
    }

    public final void dismissProgress() {
        dismissLoading();
    }

    public final void hideLoading() {
        dismissLoading();
    }

    /**
     * dismiss 对话框
     */
    public final void dismissLoading() {

        try {
            // Nothing happens if no dialog was ever made or it is already hidden. An exception
            // from dismiss is printed and not rethrown.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                return;
            }
            loadingDialog.dismiss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 初始化ToolBar
     */
    public final void setupToolbar(Toolbar toolbar, String title) {
        // The action bar's own title is switched off and the title set on the toolbar instead; the
        // navigation arrow calls onBackPressed.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * An overload taking a toolbar, separate from the no-argument initToolbar hook that onCreate
     * calls.
     */
    public final void initToolbar(Toolbar toolbar, String title) {
        setupToolbar(toolbar, title);
    }

    public static final int DEFAULT_FLAG = 0;


    @Override
    public final VB getBinding() {
        // Unchecked cast: the delegate's binding must be of type VB.
        return (VB) this.bindingDelegate.getBinding();
    }

    @Override
    public final void setContentViewWithBinding(Activity activity) {
        this.bindingDelegate.setContentViewWithBinding(activity);
    }
}
