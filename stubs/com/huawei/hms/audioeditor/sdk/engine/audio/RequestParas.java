// Stand-in for the audio-editor SDK's effect parameter bean com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas (the
// SDK can't be had): equalizer (ten band gains in dB per side), sound field (surround), scene (environment) and heavy
// bass switches that SoundGround applies.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.util.Arrays;

public class RequestParas {
    private int eqModule;
    private int etModule;
    private int surroundModule;
    private int lbaModule;
    private int environmentType;
    private int surroundType;
    private int[] sEQLGain = new int[10];
    private int[] sEQRGain = new int[10];

    public RequestParas copy() {
        RequestParas p = new RequestParas();
        p.eqModule = eqModule;
        p.etModule = etModule;
        p.surroundModule = surroundModule;
        p.lbaModule = lbaModule;
        p.environmentType = environmentType;
        p.surroundType = surroundType;
        p.sEQLGain = sEQLGain == null ? null : sEQLGain.clone();
        p.sEQRGain = sEQRGain == null ? null : sEQRGain.clone();
        return p;
    }

    /** Whether any effect is switched on. */
    public boolean hasChangedParameter() {
        return eqModule != 0 || etModule != 0 || surroundModule != 0 || lbaModule != 0;
    }

    public int getEqModule() {
        return eqModule;
    }

    public void setEqModule(int eqModule) {
        this.eqModule = eqModule;
    }

    public int getEtModule() {
        return etModule;
    }

    public void setEtModule(int etModule) {
        this.etModule = etModule;
    }

    public int getSurroundModule() {
        return surroundModule;
    }

    public void setSurroundModule(int surroundModule) {
        this.surroundModule = surroundModule;
    }

    public int getLbaModule() {
        return lbaModule;
    }

    public void setLbaModule(int lbaModule) {
        this.lbaModule = lbaModule;
    }

    public int getEnvironmentType() {
        return environmentType;
    }

    public void setEnvironmentType(int environmentType) {
        this.environmentType = environmentType;
    }

    public int getSurroundType() {
        return surroundType;
    }

    public void setSurroundType(int surroundType) {
        this.surroundType = surroundType;
    }

    public int[] getsEQLGain() {
        return sEQLGain;
    }

    public void setsEQLGain(int[] sEQLGain) {
        this.sEQLGain = sEQLGain;
    }

    public int[] getsEQRGain() {
        return sEQRGain;
    }

    public void setsEQRGain(int[] sEQRGain) {
        this.sEQRGain = sEQRGain;
    }

    @Override
    public String toString() {
        return "RequestParas{eq=" + eqModule + ", et=" + etModule + ", surround=" + surroundModule + ", lba=" + lbaModule
                + ", environment=" + environmentType + ", surroundType=" + surroundType + ", L=" + Arrays.toString(sEQLGain)
                + ", R=" + Arrays.toString(sEQRGain) + '}';
    }
}
