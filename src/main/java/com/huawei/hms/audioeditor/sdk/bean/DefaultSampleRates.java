/*
 * Lists seven common sample rates in ascending order, from 8000 up to 48000; other format lists
 * copy them.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

final class DefaultSampleRates extends ArrayList<Integer> {

    public DefaultSampleRates() {
        this.add(8000);
        this.add(11025);
        this.add(16000);
        this.add(22050);
        this.add(32000);
        this.add(44100);
        this.add(48000);
    }
}
