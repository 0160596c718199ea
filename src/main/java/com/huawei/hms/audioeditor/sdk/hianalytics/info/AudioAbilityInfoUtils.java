/*
 * Translates audio-effect settings into the text labels of an EventAudioAbilityInfo analytics
 * record. Each static method takes one kind of setting and writes a label through setType. The
 * settings handled are an equalizer band array, a scene or sound-field code, a beautifier enum, or
 * a voice-change option, enum or float. The ChangeVoiceOption and float voice-change overloads
 * also write sourceSexes. No state is shared between calls: the caller creates the info object,
 * and every call that reaches a branch replaces whatever type it held before.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.AudioParameters;
import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption;
import com.huawei.hms.audioeditor.sdk.VoiceBeautifierType;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.Arrays;

/**
 * Utility class for Audio ability
 *
 */
@KeepOriginal
public class AudioAbilityInfoUtils {
    /**
     * These are the reference values for the float voice-change overload. A float gets a named
     * label only when it lies within floatEq's tolerance of one of these five constants.
     */
    private static final float AUDIO_TYPE_MALE = 0.65f;

    private static final float AUDIO_TYPE_FEMALE = 1.44f;

    private static final float AUDIO_TYPE_CUTE = 1.8f;

    private static final float AUDIO_TYPE_SEASONED = 0.75f;

    private static final float AUDIO_TYPE_MONSTER = 0.55f;

    /**
     * Sets the equalizer type
     *
     * @param eqValues
     * @param info
     */
    public static void setEqEventValues(int[] eqValues, EventAudioAbilityInfo info) {
        // Arrays.equals compares length and every element in order, so the arrays must match
        // exactly. The first matching preset wins, and any other array, such as a preset with one
        // band value altered, falls through to "Custom".
        if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_POP_VALUE)) {
            info.setType("Pop");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_BALLADS_VALUE)) {
            info.setType("Folk");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_CHINESE_STYLE_VALUE)) {
            info.setType("ChineseStyle");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_CLASSICAL_VALUE)) {
            info.setType("Classical");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_DANCE_MUSIC_VALUE)) {
            info.setType("Dance");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_JAZZ_VALUE)) {
            info.setType("Jazz");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_RB_VALUE)) {
            info.setType("RB");
        } else if (Arrays.equals(eqValues, AudioParameters.EQUALIZER_ROCK_VALUE)) {
            info.setType("Rock");
        } else {
            info.setType("Custom");
        }
    }

    /**
     * Sets the scene type
     *
     * @param sceneType
     * @param info
     */
    public static void setSceneEventValues(int sceneType, EventAudioAbilityInfo info) {
        // Codes 0 to 3 map to a name; any other code, negative ones included, gets an empty type
        // rather than a default label.
        if (sceneType == 0) {
            info.setType("Broadcast");
        } else if (1 == sceneType) {
            info.setType("Earpiece");
        } else if (2 == sceneType) {
            info.setType("Underwater");
        } else if (3 == sceneType) {
            info.setType("Gramophone");
        } else {
            info.setType("");
        }
    }

    /**
     * Sets the SoundField value
     *
     * @param soundFieldType
     * @param info
     */
    public static void setSoundFieldEventValues(int soundFieldType, EventAudioAbilityInfo info) {
        // Same scheme as the scene codes: 0 to 3 are named, and every other value yields an empty
        // type.
        if (soundFieldType == 0) {
            info.setType("Wide");
        } else if (1 == soundFieldType) {
            info.setType("Front-facing");
        } else if (2 == soundFieldType) {
            info.setType("Near");
        } else if (3 == soundFieldType) {
            info.setType("Grand");
        } else {
            info.setType("");
        }
    }

    /**
     * Sets the VoiceBeautifier
     *
     * @param voiceBeautifierType
     * @param info
     */
    public static void setVoiceBeautifierEventValues(VoiceBeautifierType voiceBeautifierType, EventAudioAbilityInfo info) {
        // A null type leaves info untouched, while a non-null constant not listed below is
        // labelled "Normal".
        if (voiceBeautifierType != null) {
            if (VoiceBeautifierType.CLEAR == voiceBeautifierType) {
                info.setType("Clear");
            } else if (VoiceBeautifierType.CD == voiceBeautifierType) {
                info.setType("CD");
            } else if(VoiceBeautifierType.THEATRE == voiceBeautifierType){
                info.setType("Theatre");
            } else if(VoiceBeautifierType.RECORDING_STUDIO == voiceBeautifierType){
                info.setType("RecordingStudio");
            } else {
                info.setType("Normal");
            }
        }
    }

    /**
     * Sets the VoiceFX
     *
     * @param voiceFxType
     * @param info
     */
    public static void setVoiceFxEventValues(ChangeVoiceOption voiceFxType, EventAudioAbilityInfo info) {
        if (voiceFxType != null) {
            // Any speaker sex other than MALE, including null, is recorded as "Female".
            ChangeVoiceOption.SpeakerSex speakerSex = voiceFxType.getSpeakerSex();
            if (ChangeVoiceOption.SpeakerSex.MALE == speakerSex) {
                info.setSourceSexes("Male");
            } else {
                info.setSourceSexes("Female");
            }

            // A voice type outside the five named ones, null included, is labelled "Normal".
            ChangeVoiceOption.VoiceType voiceType = voiceFxType.getVoiceType();
            if (ChangeVoiceOption.VoiceType.MALE == voiceType) {
                info.setType("Male");
            } else if (ChangeVoiceOption.VoiceType.FEMALE == voiceType) {
                info.setType("Female");
            } else if (ChangeVoiceOption.VoiceType.CUTE == voiceType) {
                info.setType("Cute");
            } else if (ChangeVoiceOption.VoiceType.SEASONED == voiceType) {
                info.setType("Seasoned");
            } else if (ChangeVoiceOption.VoiceType.MONSTER == voiceType) {
                info.setType("Monster");
            } else {
                info.setType("Normal");
            }
        }
    }

    /**
     * Sets the VoiceFX
     *
     * @param voiceFxType
     * @param info
     */
    public static void setVoiceFxEventValues(VoiceTypeCommon voiceFxType, EventAudioAbilityInfo info) {
        // Unlike the ChangeVoiceOption overload, this one never writes sourceSexes, so a value set
        // earlier on info stays. A null type changes nothing at all.
        if (voiceFxType != null) {
            if (VoiceTypeCommon.MALE == voiceFxType) {
                info.setType("Male");
            } else if (VoiceTypeCommon.FEMALE == voiceFxType) {
                info.setType("Female");
            } else if (VoiceTypeCommon.CUTE == voiceFxType) {
                info.setType("Cute");
            } else if (VoiceTypeCommon.SEASONED == voiceFxType) {
                info.setType("Seasoned");
            } else if (VoiceTypeCommon.MONSTER == voiceFxType) {
                info.setType("Monster");
            } else if (VoiceTypeCommon.TRILL == voiceFxType) {
                info.setType("Trill");
            } else if (VoiceTypeCommon.WAR == voiceFxType) {
                info.setType("War");
            } else if (VoiceTypeCommon.SYNTH == voiceFxType) {
                info.setType("Synth");
            } else if (VoiceTypeCommon.MIX == voiceFxType) {
                info.setType("Mix");
            } else if (VoiceTypeCommon.CYBERPUNK == voiceFxType) {
                info.setType("Cyberpunk");
            } else {
                info.setType("Normal");
            }
        }
    }

    /**
     * Sets the VoiceFX
     *
     * @param voiceFxType
     * @param info
     */
    public static void setVoiceFxEventValues(float voiceFxType, EventAudioAbilityInfo info) {
        // sourceSexes is cleared to an empty string first, since a bare float carries no speaker
        // information to record.
        info.setSourceSexes("");
        // For example, 1.44f equals AUDIO_TYPE_FEMALE, so the difference is 0 and the type becomes
        // "Female". By contrast, 1.0f is farther than the tolerance from all five constants and
        // becomes "Normal".
        if (floatEq(voiceFxType, AUDIO_TYPE_MALE)) {
            info.setType("Male");
        } else if (floatEq(voiceFxType, AUDIO_TYPE_FEMALE)) {
            info.setType("Female");
        } else if (floatEq(voiceFxType, AUDIO_TYPE_CUTE)) {
            info.setType("Cute");
        } else if (floatEq(voiceFxType, AUDIO_TYPE_SEASONED)) {
            info.setType("Seasoned");
        } else if (floatEq(voiceFxType, AUDIO_TYPE_MONSTER)) {
            info.setType("Monster");
        } else {
            info.setType("Normal");
        }
    }

    /**
     * Uses an absolute tolerance instead of exact == on floats. The float difference is widened to
     * double and must be below 0.000001, so a value stored with slight rounding still matches its
     * constant.
     */
    private static boolean floatEq(float f1, float f2) {
        return Math.abs(f1 - f2) < 0.000001;
    }
}
