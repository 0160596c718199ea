/*
 * Watches network changes for the search panel and acts only when the connection is lost. It
 * reverts items in status 1 to status 0, resets the adapter state, and redraws the list. Regaining
 * the connection triggers nothing here.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

class SearchNetworkChangeListener implements NetworkStartup.INetworkChangeListener {
    final AudioMaterialSearchPanelFragment fragment;

    public SearchNetworkChangeListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment) {
        this.fragment = audioMaterialSearchPanelFragment;
    }

    @Override // com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup.INetworkChangeListener
    public void onNetworkChange() {
        if (!NetworkStartup.isNetworkConn()) {
            // Items still marked as downloading fall back to the idle state when the network drops
            for (MaterialsCutContent materialsCutContent : AudioMaterialSearchPanelFragment.getMaterialList(this.fragment)) {
                // Only status 1 is changed; items in any other status keep their value.
                if (materialsCutContent.getStatus() == 1) {
                    materialsCutContent.setStatus(0);
                }
            }
            // Reset comes after the item edits, so the adapter starts from the corrected statuses.
            AudioMaterialSearchPanelFragment.getMaterialAdapter(this.fragment).resetState();
            // Redraws the whole list so every row shows the edited statuses.
            AudioMaterialSearchPanelFragment.getMaterialAdapter(this.fragment).notifyDataSetChanged();
        }
    }
}
