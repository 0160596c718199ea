package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * The constant.
 */
@KeepOriginal
public class HAEConstant {
    /**
     * Result code.
     */
    public static final int RESULT_CODE = 200;

    /**
     * Key of the audio path list.
     */
    public static final String AUDIO_PATH_LIST = "audio_path_list";

    /**
     * The track is soloed.
     */
    public static final int AUDIO_SOLO = 3;

    /**
     * The track is muted.
     */
    public static final int AUDIO_MUTE = 1;
    /**
     * The track is muted passively.
     */
    public static final int AUDIO_PASSIVE_MUTE = 2;
    /**
     * The track is not muted.
     */
    public static final int AUDIO_NO_MUTE = 0;

    /**
     * 5 Audio Frame
     */
    public static final int INTERVAL_FIVE_FRAME = 0x01;

    /**
     * 10 Audio Frame
     */
    public static final int INTERVAL_TEN_FRAME = 0x02;

    /**
     * 15 Audio Frame
     */
    public static final int INTERVAL_FIFTEEN_FRAME = 0x03;

    /**
     * 1 Second
     */
    public static final int INTERVAL_ONE_SECOND = 0x04;

    /**
     * 2 Second
     */
    public static final int INTERVAL_TWO_SECOND = 0x05;
    /**
     * 3 Second
     */
    public static final int INTERVAL_THREE_SECOND = 0x06;
    /**
     * 5 Second
     */
    public static final int INTERVAL_FIVE_SECOND = 0x07;
    /**
     * 10 Second
     */
    public static final int INTERVAL_TEN_SECOND = 0x08;
    /**
     * 20 Second
     */
    public static final int INTERVAL_TWENTY_SECOND = 0x09;
}
