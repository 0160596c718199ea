/*
 * Copies the seven default sample rates, so the mp3 list matches them exactly.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

final class Mp3SampleRates extends ArrayList<Integer> {

    public Mp3SampleRates() {
        this.addAll(HAEAudioType.getDefaultSampleRates());
    }
}
