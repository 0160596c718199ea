// Stand-in for RxFFmpeg's subscriber (io.microshow.rxffmpeg, native, not served): receives the
// events of one ffmpeg run; dispose() ends that run.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber implements RxFFmpegInvoke.IFFmpegListener {
    volatile Process process;
    volatile boolean disposed;

    public void dispose() {
        disposed = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
