package com.huawei.hms.audioeditor.common;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Commonly used constants in the SDK.
 */
@KeepOriginal
public class Constants {
    /**
     * AV_CODEC_ID_MP3
     */
    public static final int AV_CODEC_ID_MP3 = 86017;

    /**
     * AV_CODEC_ID_AAC
     */
    public static final int AV_CODEC_ID_AAC = 86018;

    /**
     * AV_CODEC_ID_FLAC
     */
    public static final int AV_CODEC_ID_FLAC = 86028;

    /**
     * AV_CODEC_ID_FIRST_AUDIO
     */
    public static final int AV_CODEC_ID_FIRST_AUDIO = 65536;

    /**
     * SAMPLE_RATE_44100
     */
    public static final int SAMPLE_RATE_44100 = 44100;

    /**
     * SAMPLE_RATE_48000
     */
    public static final int SAMPLE_RATE_48000 = 48000;
}
