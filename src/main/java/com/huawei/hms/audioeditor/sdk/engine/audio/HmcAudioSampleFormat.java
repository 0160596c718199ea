package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音频的sample格式（分别对应AV_SAMPLE_FMT_U8，AV_SAMPLE_FMT_S16，AV_SAMPLE_FMT_S32，AV_SAMPLE_FMT_FLT，AV_SAMPLE_FMT_DBL），
 * byte_size，byte_size * 2，bype_size * 4，byte_size * 4，byte_size * 8
 */
@KeepOriginal
public enum HmcAudioSampleFormat {
    /**
     * 8 bits
     */
    HMC_SAMPLE_FMT_U8,

    /**
     * 16 bits
     */
    HMC_SAMPLE_FMT_S16,

    /**
     * 32 bits
     */
    HMC_SAMPLE_FMT_S32,

    /**
     * 32 bits
     */
    HMC_SAMPLE_FMT_FLT,

    /**
     * 64 bits
     */
    HMC_SAMPLE_FMT_DBL
}
