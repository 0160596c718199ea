/*
 * Implements MasterTrackListener; one is attached to each WaveMasterTrackView the wave adapter
 * creates.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MasterTrackListener;

class WaveTrackViewCallback implements MasterTrackListener  {
    public WaveTrackViewCallback(WaveTrackRecyclerViewAdapter waveTrackRecyclerViewAdapter) {
    }
}
