/*
 * Receives completion, progress, cancellation and error notifications from an FFmpeg run.
 */
package app.ffmpeg;

/**
 * FFmpeg结果回调
 */
public interface FfmpegCallback {

    public void onFinish();

    public void onProgress(int progress);

    public void onCancel();

    public void onError(String message);
}
