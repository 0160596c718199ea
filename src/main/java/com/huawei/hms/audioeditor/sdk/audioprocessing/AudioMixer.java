/*
 * Mixes several PCM buffers into one through an HAEAudioStreamEngine whose mixer is set up at
 * construction.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;

import java.util.List;

public class AudioMixer {
    private HAEAudioStreamEngine mixerEngine;

    public AudioMixer() {
        mixerEngine = new HAEAudioStreamEngine();
        mixerEngine.initAudioMixer();
    }

    /**
     * Synchronized, so concurrent callers take turns on the one mixer engine. A null or empty list
     * gives an empty array, not null.
     */
    public synchronized byte[] mixAudio(List<byte[]> audioPackageList) {
        if (audioPackageList == null || audioPackageList.size() == 0) {
            byte[] audioPackage = new byte[0];
            return audioPackage;
        }
        byte[] audioPackageMixed = mixerEngine.processAudioMix(audioPackageList);
        return audioPackageMixed;
    }
}
