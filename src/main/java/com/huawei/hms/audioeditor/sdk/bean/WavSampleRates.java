/*
 * Builds the same thirteen ascending rates as the flac list: 6000, the seven defaults, then five
 * higher rates up to 192000.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

final class WavSampleRates extends ArrayList<Integer> {

    public WavSampleRates() {
        this.add(6000);
        this.addAll(HAEAudioType.getDefaultSampleRates());
        this.add(64000);
        this.add(88200);
        this.add(96000);
        this.add(176400);
        this.add(192000);
    }
}
