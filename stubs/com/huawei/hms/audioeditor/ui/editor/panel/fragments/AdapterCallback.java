// The audio-editor UI kit's row actions of a material page (the kit can't be had): a downloaded row plays, any other
// row is downloaded.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectItemAdapter;

class AdapterCallback implements SoundEffectItemAdapter.ItemActionListener {
    private final SoundEffectItemFragment fragment;

    AdapterCallback(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index, int position) {
        SoundEffectItemFragment.playItem(fragment, position);
    }

    @Override
    public void onLocalFileMissing(int index, int position) {
        SoundEffectItemFragment.downloadItem(fragment, index, position);
    }

    @Override
    public void onDownloadStart(int index, int position) {
        SoundEffectItemFragment.downloadItem(fragment, index, position);
    }
}
