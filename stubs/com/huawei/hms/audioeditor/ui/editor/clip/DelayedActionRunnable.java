// The audio-editor UI kit's delayed actions of AudioClipsActivity (the kit can't be had): 0 refreshes the start time
// after a draft is restored, 1 reports an audio that could not be added.
package com.huawei.hms.audioeditor.ui.editor.clip;

class DelayedActionRunnable implements Runnable {
    private final AudioClipsActivity activity;
    private final int tag;

    DelayedActionRunnable(AudioClipsActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 0) {
            AudioClipsActivity.dispatchUpdateStartTime(activity);
        } else {
            AudioClipsActivity.dispatchParseError(activity);
        }
    }
}
