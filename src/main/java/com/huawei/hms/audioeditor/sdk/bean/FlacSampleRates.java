/*
 * Builds thirteen ascending rates: 6000, then the seven shared default rates, then five higher
 * rates up to 192000.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

final class FlacSampleRates extends ArrayList<Integer> {

    public FlacSampleRates() {
        this.add(6000);
        this.addAll(HAEAudioType.getDefaultSampleRates());
        this.add(64000);
        this.add(88200);
        this.add(96000);
        this.add(176400);
        this.add(192000);
    }
}
