// Stand-in for the audio-editor SDK's editor effect base (part of its editor engine) com.huawei.hms.audioeditor.sdk.effect.HAEEffect (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.effect;

public abstract class HAEEffect {
    public enum HAEEffectType {
        REDUCE_NOISE, EQUALIZER, FILTER, STYLE, ENVIRONMENT, SOUND_FIELD, SOUND_TYPE
    }

    /** What an effect is created from: its type (one of EffectFactory's SETTING_ names). */
    public static class Options {
        private final String effectType;

        public Options(String effectType) {
            this.effectType = effectType;
        }

        public String getEffectType() {
            return effectType;
        }
    }

    private final Options options;
    private long startTime;
    private long endTime;

    protected HAEEffect(Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
