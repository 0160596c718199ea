/*
 * Carries the switches and amounts for one voice-change setting. Each short flag set to 1 turns an
 * effect on, pitch and volume hold its amounts, and four parallel equalizer arrays hold per-band
 * data. The constructor that takes a voice type chooses which flags, pitch and volume to set, and
 * anything it does not touch keeps Java's zero default. Only the beautifier type and beautifier
 * flag have public setters; every other value is reached through its public field.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Objects;

/**
 * 变声参数.
 */
@KeepOriginal
public class AudioVoiceMorphingParam {

    /**
     * Length of each of the four equalizer arrays; eqBand is a separate value and nothing here
     * checks it against this size.
     */
    public static final int AUDIO_BIQUAD_EQ_BANDS = 12;

    public static final String TAG = "AudioVoiceMorphingParam";

    public short isVoiceBeautifier;

    public short voiceBeautifierType;

    public short pitchShiftExist;

    public short trillExist;

    public short biubiuExist;

    public short synthesizerExist;

    public short reverbExist;

    public short isRobotExist;

    public short eqExist;

    public float pitch;

    public float volume;

    public short eqBand;

    public short[] eqType = new short[AUDIO_BIQUAD_EQ_BANDS];

    public float[] eqGain = new float[AUDIO_BIQUAD_EQ_BANDS];

    public float[] eqQ = new float[AUDIO_BIQUAD_EQ_BANDS];

    public float[] eqFc = new float[AUDIO_BIQUAD_EQ_BANDS];

    /**
     * Leaves every flag, pitch and volume at zero and the equalizer arrays zero-filled.
     */
    public AudioVoiceMorphingParam() {
    }

    /**
     * Needs an exact class match, so an instance of a subclass never equals an instance of this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AudioVoiceMorphingParam.class != o.getClass()) {
            return false;
        }
        AudioVoiceMorphingParam that = (AudioVoiceMorphingParam) o;
        // Compares the scalar fields only, and hashCode hashes the same scalar fields, so equal
        // objects built separately hash alike.
        return isVoiceBeautifier == that.isVoiceBeautifier && voiceBeautifierType == that.voiceBeautifierType
            && pitchShiftExist == that.pitchShiftExist && trillExist == that.trillExist
            && biubiuExist == that.biubiuExist && synthesizerExist == that.synthesizerExist
            && reverbExist == that.reverbExist && isRobotExist == that.isRobotExist && eqExist == that.eqExist
            && pitch == that.pitch && volume == that.volume && eqBand == that.eqBand;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isVoiceBeautifier, voiceBeautifierType, pitchShiftExist, trillExist, biubiuExist,
            synthesizerExist, reverbExist, isRobotExist, eqExist, pitch, volume, eqBand);
    }

    /**
     * Starts from pitch 1.0, so every named type except the pitch-shift types ends with pitch 1.0.
     * NORMAL and TRILL leave volume at 0, while the synth, reverb and biubiu types set their own
     * volume.
     */
    public AudioVoiceMorphingParam(VoiceTypeCommon voiceType) {
        float voiceTypeValue = 1.0F;
        if (voiceType != null) {
            if (voiceType == VoiceTypeCommon.NORMAL) {
                pitchShiftExist = 0;
            } else if (voiceType == VoiceTypeCommon.TRILL) {
                pitchShiftExist = 0;
                trillExist = 1;
            } else if (voiceType == VoiceTypeCommon.CYBERPUNK) {
                pitchShiftExist = 0;
                isRobotExist = 1;
                synthesizerExist = 1;
                volume = 3.0F;
            } else if (voiceType == VoiceTypeCommon.SYNTH) {
                synthesizerExist = 1;
                volume = 3.0F;
            } else if (voiceType == VoiceTypeCommon.MIX) {
                reverbExist = 1;
                volume = 2.2F;
            } else if (voiceType == VoiceTypeCommon.WAR) {
                biubiuExist = 1;
                volume = 14.0F;
            } else {
                // Indexes the pitch table by the enum ordinal, so any type that reaches this
                // branch needs an ordinal from 0 to 4. For example, ordinal 1 gives pitch 1.8 with
                // pitch shift on, and an ordinal of 5 or more throws
                // ArrayIndexOutOfBoundsException.
                voiceTypeValue = VOICE_TYPE_PITCH[voiceType.ordinal()];
                pitchShiftExist = 1;
            }

            SmartLog.d(TAG, "setPitch voiceTypeValue is " + voiceTypeValue);
            // Runs only inside the null check, so a null voice type leaves pitch at 0 instead of
            // the 1.0 starting value.
            this.pitch = voiceTypeValue;
        }
    }

    private void setPitch(float pitch) {
        this.pitch = pitch;
    }

    private void setVolume(float volume) {
        this.volume = volume;
    }

    private void setEqBand(short eqBand) {
        this.eqBand = eqBand;
    }

    private void setEqType(short[] eqType) {
        this.eqType = eqType;
    }

    private void setEqGain(float[] eqGain) {
        this.eqGain = eqGain;
    }

    private void setEqQ(float[] eqQ) {
        this.eqQ = eqQ;
    }

    private void setEqFc(float[] eqFc) {
        this.eqFc = eqFc;
    }

    private void setSynthesizerExist(short synthesizerExist) {
        this.synthesizerExist = synthesizerExist;
    }

    private void setBiubiuExist(short biubiuExist) {
        this.biubiuExist = biubiuExist;
    }

    private void setIsRobotExist(short isRobotExist) {
        this.isRobotExist = isRobotExist;
    }

    private void setReverbExist(short reverbExist) {
        this.reverbExist = reverbExist;
    }

    private void setPitchShiftExist(short pitchShiftExist) {
        this.pitchShiftExist = pitchShiftExist;
    }

    private void setTrillExist(short trillExist) {
        this.trillExist = trillExist;
    }

    public void setVoiceBeautifierType(short voiceBeautifierType) {
        this.voiceBeautifierType = voiceBeautifierType;
    }

    public void setIsVoiceBeautifier(short isVoiceBeautifier) {
        this.isVoiceBeautifier = isVoiceBeautifier;
    }

    public float getPitch() {
        return pitch;
    }

    public short getVoiceBeautifierType() {
        return voiceBeautifierType;
    }

    /**
     * True only when the flag is exactly 1; any other value, such as 2 or -1, reads as false.
     */
    public boolean isVoiceBeautifier() {
        return isVoiceBeautifier == 1;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Read by ordinal in the constructor; the array is public and mutable, so changing an element
     * changes the pitch of every later construction that uses that ordinal.
     */
    public static final float[] VOICE_TYPE_PITCH = {0.75F, 1.8F, 1.44F, 0.65F, 0.55F};
}
