/*
 * Back-press handler that pops the owning fragment's navigation back stack. BaseFragment registers
 * it disabled, so it does nothing until setEnabled(true) is called on it.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback extends OnBackPressedCallback {
    final BaseFragment fragment;

    public BackPressCallback(BaseFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }


    @Override
    public void handleOnBackPressed() {
        fragment.navController.popBackStack();
    }
}
