/*
 * Extends the JzvdStd player with volume and playback-speed setters that forward to its media
 * interface. It also mirrors each progress update onto the bottom progress bar.
 */
package com.talritor.noisereduction.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import app.share2.CompletionListener;

public final class JZVideoPlayerStandardLoopVideo extends JzvdStd {

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setVolume(float volume) {
        // The same value goes to the left and right channels, so the balance is unchanged.
        this.mediaInterface.setVolume(volume, volume);
    }

    public final void setSpeeding(float rate) {
        this.mediaInterface.setSpeed(rate);
    }

    public final void setMOnComplete(CompletionListener listener) {
    }

    // 始终返回 null，回调不会被保存
    public final CompletionListener getMOnComplete() {
        return null;
    }

    // 传入的回调不会被保存
    public final void setOnComplete(CompletionListener listener) {
    }


    @Override
    public final void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // The reported percent is also written to the thin bottom bar, so it tracks playback.
        this.bottomProgressBar.setProgress(percent);
    }

    @Override
    public final void onStateAutoComplete() {
        // The inherited completion handling runs unchanged.
        super.onStateAutoComplete();
    }

}
