/*
 * Scans one file into the platform media store and then notifies a listener. Each constructor
 * connects at once; onMediaScannerConnected starts the scan, and onScanCompleted disconnects and
 * calls the listener. The mode field records which constructor ran, and so how the shared fields
 * are typed. Mode 0 keeps a File in target and a CompletionListener in callback; mode 1 keeps the
 * path String in callback and an OnFinishListener in target.
 */
package app.share2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.talritor.noisereduction.base.BaseActivityKt;

import app.callbacks.OnFinishListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection connection;
    public final Object callback;
    public final int mode;
    public final Object target;

    public MediaScanner(Context context, String path, CompletionListener completionListener) {
        this.mode = 0;
        this.callback = completionListener;
        this.connection = new MediaScannerConnection(context, this);
        this.target = new File(path);
        // connect() comes after every field is set, because the connection callbacks read them.
        this.connection.connect();
    }

    public MediaScanner(Context baseActivityKt, String path, OnFinishListener onFinishListener) {
        this.mode = 1;
        this.callback = path;
        this.target = onFinishListener;
        this.connection = new MediaScannerConnection(baseActivityKt, this);
        this.connection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        switch (this.mode) {
            case 0:
                this.connection.scanFile(((File) this.target).getAbsolutePath(), null);
                return;
            default:
                this.connection.scanFile((String) this.callback, null);
                return;
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.mode) {
            case 0:
                this.connection.disconnect();
                // Throws if the scanner reports a null path, so the listener then never runs.
                Intrinsics.checkNotNullParameter(path, "path");
                ((CompletionListener) this.callback).onComplete();
                return;
            default:
                this.connection.disconnect();
                OnFinishListener onFinishListener = (OnFinishListener) this.target;
                // Only mode 1 tolerates a null listener.
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                    return;
                }
                return;
        }
    }
}
