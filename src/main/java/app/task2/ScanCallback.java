/*
 * onFinish writes one info line under the "MediaScanner" tag that includes the kind. For example,
 * kind 1 gives "scan finished (1)".
 */
package app.task2;

import android.util.Log;

import app.callbacks.OnFinishListener;

/**
 * End of the media scan after a file was imported (0), or renamed in the audio (1) or video (2)
 * preview; the screens go on at once, so it only logs.
 */
public final class ScanCallback implements OnFinishListener {
    public final int kind;

    public ScanCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinish() {
        Log.i("MediaScanner", "scan finished (" + kind + ")");
    }
}
