/*
 * Runs once the editor finishes seeking to the insert time of a copied asset: it refreshes track
 * data through the owner's session, then makes the new copy the selection by its UUID.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

/*
 * Callback for seeking to the new Asset
 */
class AssetSeekCallback implements HuaweiAudioEditor.SeekCallback {
    final HAEAsset asset;

    final AssetCopyViewModel owner;

    public AssetSeekCallback(AssetCopyViewModel viewModel, HAEAsset asset) {
        this.owner = viewModel;
        this.asset = asset;
    }

    @Override
    public void onSeekFinished() {
        AssetCopyViewModel.getSession(owner).updateTrackData();
        AssetCopyViewModel.getSession(owner).setSelectedAssetUuid(asset.getUuid());
    }
}
