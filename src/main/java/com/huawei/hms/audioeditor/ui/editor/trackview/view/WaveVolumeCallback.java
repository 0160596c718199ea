/*
 * Receives the end or the failure of a volume load for a BaseWaveTrackView.WaveVolumeLoader. On
 * end it marks the loader finished and sends its progress and the view's volume data to the view's
 * wave handler as a what=1 message, so the data is handled on that handler's thread. A failure is
 * only logged.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.os.Message;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class WaveVolumeCallback implements HAEAudioVolumeCallback {
    final BaseWaveTrackView.WaveVolumeLoader owner;

    public WaveVolumeCallback(BaseWaveTrackView.WaveVolumeLoader owner1) {
        owner = owner1;
    }

    @Override
    public void onAudioEnd() {
        BaseWaveTrackView.WaveVolumeLoader.setFinished(owner, true);
        Message msg = Message.obtain();
        msg.what = 1;
        // Progress is truncated to int so it fits in arg1.
        msg.arg1 = (int) BaseWaveTrackView.WaveVolumeLoader.getProgress(owner);
        msg.obj = BaseWaveTrackView.getVolumeData(owner.outer);
        SmartLog.i("WaveTrack", "onAudioEnd send msg to ui !!!");
        owner.outer.getWaveHandler().sendMessage(msg);
    }

    @Override
    public void onAudioFail(int errorCode, String msg) {
        SmartLog.e("WaveTrack", "updateVolumeObjects onAudioFail " + msg);
    }
}
