package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Definition of human voice types.
 */
@KeepOriginal
public final class AudioSeparationType {
    /**
     * Separate the original file from the accompaniment track.
     */
    public static final String ACCOMP = "accomp";
    /**
     * Separate the acoustic guitar from other tracks.
     */
    public static final String AGUITAR = "aguitar";
    /**
     * Separate the bass from other tracks.
     */
    public static final String BASS = "bass";
    /**
     * Separate the brass and string instruments from other tracks.
     */
    public static final String BRASS_STRING = "brassstring";
    /**
     * Separate the drums from other tracks.
     */
    public static final String DRUMS = "drums";
    /**
     * Separate the electronic guitar from other tracks.
     */
    public static final String EGUITAR = "eguitar";

    /**
     * Separate the lead vocal with the backing vocal and other instruments.
     */
    public static final String LEAD_BACK_ACC = "leadbackacc";

    /**
     * Separate the lead vocal from the other backing or mixed vocals.
     */
    public static final String LEAD_VOCALS = "leadvocals";

    /**
     * Separate the piano from other tracks.
     */
    public static final String PIANO = "piano";

    /**
     * Separate the strings from other tracks.
     */
    public static final String STRING = "string";

    /**
     * Separate the backing and mixed vocals from other tracks.
     */
    public static final String VOCALS = "vocals";
}
