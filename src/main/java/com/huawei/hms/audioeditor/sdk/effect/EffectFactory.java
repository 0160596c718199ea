/*
 * Maps an effect type string from HAEEffect.Options to a concrete audio-processing effect built
 * from those options. Seven of the declared type constants have a case: noise reduction,
 * equalizer, style, environment, sound field, sound type and filter. The space render, pitch,
 * speed and volume constants have no case and yield null, like any unknown type.
 */
package com.huawei.hms.audioeditor.sdk.effect;

import com.huawei.hms.audioeditor.sdk.audioprocessing.EnvironmentEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.EqualizerEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.FilterEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.NoiseReductionEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.SoundFieldEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.SoundTypeEffect;
import com.huawei.hms.audioeditor.sdk.audioprocessing.StyleEffect;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Effect factory
 *
 */
@KeepOriginal
public class EffectFactory {

    /**
     * noise reduction type
     */
    public static final String SETTING_REDUCE_NOISE_TYPE = "REDUCE_NOISE_TYPE";

    /**
     * equalizer
     */
    public static final String SETTING_EQUALIZER = "EQUALIZER";

    /**
     * filter
     */
    public static final String SETTING_FILTER = "FILTER";

    /**
     * style
     */
    public static final String SETTING_STYLE = "STYLE";

    /**
     * environment effect
     */
    public static final String SETTING_ENVIRONMENT_TYPE = "ENVIRONMENT_TYPE";

    /**
     * space render
     */
    public static final String SETTING_SPACE_RENDER_TYPE = "SPACE_RENDER_TYPE";

    /**
     * sound field
     */
    public static final String SETTING_SOUND_FIELD = "SOUND_FIELD";

    /**
     * sound type effect
     */
    public static final String SETTING_SOUND_TYPE = "SETTING_SOUND_TYPE";

    /**
     * pitch
     */
    public static final String SETTING_PITCH_TYPE = "PITCH";

    /**
     * speed
     */
    public static final String SETTING_SPEED_TYPE = "SPEED";

    /**
     * volume
     */
    public static final String SETTING_VOLUME_TYPE = "VOLUME";

    /**
     * create
     *
     * @param options options
     * @return the effect, or null if the type is not supported
     */
    public static HAEEffect create(HAEEffect.Options options) {
        // Null options or a null type return null before the switch, which would otherwise throw
        // on a null string.
        if (options == null || options.getEffectType() == null) {
            return null;
        }

        // Switching on a String compares with equals, so the type must match a constant exactly,
        // including case.
        switch (options.getEffectType()) {
            case SETTING_REDUCE_NOISE_TYPE:
                return new NoiseReductionEffect(options);
            case SETTING_EQUALIZER:
                return new EqualizerEffect(options);
            case SETTING_STYLE:
                return new StyleEffect(options);
            case SETTING_ENVIRONMENT_TYPE:
                return new EnvironmentEffect(options);
            case SETTING_SOUND_FIELD:
                return new SoundFieldEffect(options);
            case SETTING_SOUND_TYPE:
                return new SoundTypeEffect(options);
            case SETTING_FILTER:
                return new FilterEffect(options);
            // Unsupported or unknown types give null rather than an exception, so callers must
            // check the result.
            default:
                return null;
        }
    }


}
