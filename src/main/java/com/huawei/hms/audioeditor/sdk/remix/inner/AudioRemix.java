/*
 * Wraps the native AudioRemix library, which the static block loads when the class is first used.
 * startRemix passes all paths, the settings JSON, the remix type, the shared error-count array and
 * the progress callback to the native remix call. stop calls the native cancel while holding a
 * per-instance lock.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class AudioRemix {

    private Object lock;
    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class
        // fails to initialize.
        System.loadLibrary("AudioRemix");
    }

    public AudioRemix () {
        lock = new Object();
        SmartLog.d("AudioRemix", "AudioRemix()");
    }

    public void stop() {
        synchronized (lock) {
            cancel();
        }
    }

    private native void remix(String fakeStereoPath, String commonVideoPath, String depthPath, String hvsPath,
                              String opPath, String outAudioPath, String settingsJson, String remixType, int[] errAllCounts, RemixProcessCallback remixProcessCallback);

    private native void cancel();

    public void startRemix(String fakeStereoPath, String commonVideoPath, String depthPath, String hvsPath, String opPath,
                           String outAudioPath, String settingsJson, String remixType, int[] errAllCounts, RemixProcessCallback remixProcessCallback) {
        remix(fakeStereoPath, commonVideoPath, depthPath, hvsPath, opPath, outAudioPath, settingsJson, remixType,
            errAllCounts, remixProcessCallback);
    }
}
