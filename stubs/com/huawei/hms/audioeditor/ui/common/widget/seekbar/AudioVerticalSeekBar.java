// Stand-in for the audio-editor UI kit's equalizer slider com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar (the kit can't be had): a seek bar of a band's gain (-10..10 dB) that reports its value.
package com.huawei.hms.audioeditor.ui.common.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class AudioVerticalSeekBar extends AppCompatSeekBar {
    public interface OnSeekChangeListener {
        void onSeekChanged(int progress);
    }

    public AudioVerticalSeekBar(Context context) {
        this(context, null);
    }

    public AudioVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a band's gain in dB, from the panel's -10 dB label to its +10 dB one, as the presets hold it
        setMin(-10);
        setMax(10);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onSeekChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
