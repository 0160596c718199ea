/*
 * Handles a tap on a remix item in Audio3dRemixPanelFragment by showing the fragment's remix
 * dialog for the tapped bean's remix type. If the dialog is already added to the parent fragment
 * manager, it is removed first, and then shown again.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

class Audio3dRemixItemListener implements Audio3dRemixPanelFragment.OnRemixItemClickListener {
    /**
     * Owning panel. Every dialog access goes through its static getRemixDialog accessor, so all
     * three steps act on whatever instance that accessor returns.
     */
    final Audio3dRemixPanelFragment fragment;

    public Audio3dRemixItemListener(Audio3dRemixPanelFragment audio3dRemixPanelFragment) {
        fragment = audio3dRemixPanelFragment;
    }
    @Override
    public void onItemClick(View view, int position, RemixBean bean) {
        if (Audio3dRemixPanelFragment.getRemixDialog(fragment).isAdded()) {
            fragment
                    .getParentFragmentManager()
                    .beginTransaction()
                    .remove(Audio3dRemixPanelFragment.getRemixDialog(fragment))
                    .commit();
        }
        Audio3dRemixPanelFragment.getRemixDialog(fragment).show(fragment.getParentFragmentManager(), "remixDialog");
        // The remix type is set after show, on the dialog returned by the same accessor.
        Audio3dRemixPanelFragment.getRemixDialog(fragment).setRemixType(bean.getRemixType());
    }
}
