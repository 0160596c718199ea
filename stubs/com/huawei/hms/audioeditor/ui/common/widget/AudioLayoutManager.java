// Stand-in for the audio-editor UI kit's lane list layout com.huawei.hms.audioeditor.ui.common.widget.AudioLayoutManager (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AudioLayoutManager extends LinearLayoutManager {
    public AudioLayoutManager(Context context) {
        super(context);
    }
}
