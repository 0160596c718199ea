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

    public final ActivityBindingDelegate bindingDelegate = new ActivityBindingDelegate();
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding becomes the content view before initView, initListener and initData run in
        // that order, so all three can use getBinding().
        setContentViewWithBinding(this);
        initView();
        initListener();
        initData();
    }


    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * The dialog is created on first use and then reused. The text is updated on every call, but
     * show() only runs while it is hidden, so repeated calls just change the message.
     */
    public final void showLoading(String msg) {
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
     * dismiss 对话框
     */
    public final void dismissLoading() {

        // Returns quietly when no dialog exists or it is already hidden. Any exception from
        // dismiss is printed and swallowed.
        try {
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
        // The action bar's own title is turned off and the title is set on the toolbar, so only
        // one title shows. The back arrow calls onBackPressed.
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

    public static final int DEFAULT_FLAG = 0;


    @Override
    public final VB getBinding() {
        // Unchecked cast. The actual type is whatever bindingDelegate holds.
        return (VB) this.bindingDelegate.getBinding();
    }

    @Override
    public final void setContentViewWithBinding(Activity activity) {
        this.bindingDelegate.setContentViewWithBinding(activity);
    }
}
