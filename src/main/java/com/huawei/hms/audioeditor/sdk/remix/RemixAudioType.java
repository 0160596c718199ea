package com.huawei.hms.audioeditor.sdk.remix;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Music separation audio classification enumeration class
 */
@KeepOriginal
public enum RemixAudioType {
    /**
     * vocal
     */
    VOCALS,
    /**
     * drum
     */
    DRUMS,
    /**
     * bass
     */
    BASS,
    /**
     * piano
     */
    PIANO,
    /**
     * chord
     */
    CHORDS,
    /**
     * guitar
     */
    GUITAR,
    /**
     * others
     */
    OTHER
}
