/*
 * Bridges playback events to the activity's UI thread. Progress is posted as a lambda, while
 * finish, failure and stop are posted as UiActionRunnable codes 0, 1 and 2, which call back into
 * the private stop, reset and pause steps. Two sources are handled: when the activity has a
 * MediaPlayer it is driven directly, otherwise the editor's timeline is.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

class ExportPlayCallback implements HuaweiAudioEditor.PlayCallback {
    final AudioExportActivity activity;

    public ExportPlayCallback(AudioExportActivity activity) {
        this.activity = activity;
    }

    /**
     * These static entry points let UiActionRunnable reach the private handlers.
     */
    public static void callPausePlayback(ExportPlayCallback callback) {
        callback.pausePlayback();
    }

    public static void callResetState(ExportPlayCallback callback) {
        callback.resetState();
    }

    public static void callStopPlayback(ExportPlayCallback callback) {
        callback.stopPlayback();
    }

    private void updateProgress(long progress) {
        AudioExportActivity.setCurrentTime(activity, progress);
        AudioExportActivity.getSeekBar(activity).setProgress((int) progress);
    }

    @Override
    public void onPlayProgress(long timeStamp) {
        activity.runOnUiThread(() -> updateProgress(timeStamp));
    }

    private void stopPlayback() {
        AudioExportActivity.setTimelineStarted(activity, false);
        AudioExportActivity.setTimelinePaused(activity, false);
        // Finishing rewinds to zero either on the timeline, which is paused first, or on the
        // MediaPlayer, leaving both timeline flags cleared.
        if (AudioExportActivity.getMediaPlayer(activity) == null) {
            HuaweiAudioEditor.getInstance().pauseTimeLine();
            HuaweiAudioEditor.getInstance().seekTimeLine(0L);
        } else {
            AudioExportActivity.getMediaPlayer(activity).seekTo(0);
        }
        AudioExportActivity.setCurrentTime(activity, 0L);
        AudioExportActivity.getSeekBar(activity).setProgress(0);
        AudioExportActivity.getPlayButton(activity).setSelected(false);
    }

    @Override
    public void onPlayFinished() {
        activity.runOnUiThread(new UiActionRunnable(this, 0));
    }

    /**
     * Unlike finishing, a stop event does not rewind the MediaPlayer position; only the seek bar
     * is reset, and with no player just the button changes.
     */
    private void pausePlayback() {
        if (AudioExportActivity.getMediaPlayer(activity) != null) {
            AudioExportActivity.getMediaPlayer(activity).pause();
            AudioExportActivity.getSeekBar(activity).setProgress(0);
        }
        AudioExportActivity.getPlayButton(activity).setSelected(false);
    }

    @Override
    public void onPlayStopped() {
        activity.runOnUiThread(new UiActionRunnable(this, 2));
    }

    @Override
    public void onPlayFailed() {
        activity.runOnUiThread(new UiActionRunnable(this, 1));
    }

    private void resetState() {
        AudioExportActivity.setTimelineStarted(activity, false);
        AudioExportActivity.setTimelinePaused(activity, false);
        AudioExportActivity.setCurrentTime(activity, 0L);
        AudioExportActivity.getSeekBar(activity).setProgress(0);
        AudioExportActivity.getPlayButton(activity).setSelected(false);
    }
}
