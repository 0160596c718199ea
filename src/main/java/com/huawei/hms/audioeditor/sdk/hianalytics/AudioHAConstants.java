/*
 * Holds the string and integer values for reporting SDK usage events. They cover module names;
 * option names for scenes, sound fields, space rendering, equalizer presets and voice effects;
 * error codes; API names; numeric API levels; and a few general labels. There is only static data
 * and no behavior. Several groups reuse the same text, so a value alone does not always show which
 * constant produced it.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Audio Analytics
 */
@KeepOriginal
public class AudioHAConstants {
    /**
     * Module
     */
    public final static String MODULE_SDK_CREATE = "SDKCreate";
    public final static String MODULE_SDK_RELEASE = "SDKRelease";
    public final static String MODULE_RECORDING = "Recording";
    public final static String MODULE_IMPORT_AUDIO = "ImportAudio";
    public final static String MODULE_EXPORT_AUDIO = "ExportAudio";
    /**
     * Equal to the type name SpaceRenderModel passes to AbsAudioModel. The separation model,
     * however, passes "AudioSeparation" while MODULE_SEPARATION is "Separation", so module and
     * model names cannot be assumed to match.
     */
    public final static String MODULE_SPACE_RENDER = "SpaceRender";
    public final static String MODULE_VOICE_FX = "VoiceFX";
    public final static String MODULE_TEMPO_PITCH = "TempoPitch";
    public final static String MODULE_FORMAT_CONVERSION = "FormatConversion";
    public final static String MODULE_AUDIO_EXTRACTION = "AudioExtraction";
    /**
     * MODULE_MATERIAL and APINAME_EVENT_MATERIAL both hold "Material".
     */
    public final static String MODULE_MATERIAL = "Material";
    public final static String MODULE_SOUND_FIELD = "SoundField";
    public final static String MODULE_FADE_IN_OUT = "FadeInOut";
    public final static String MODULE_EQUALIZER = "Equalizer";
    public final static String MODULE_NOISE_REDUCTION = "NoiseReduction";
    public final static String MODULE_SEPARATION = "Separation";
    public final static String MODULE_SCENE = "Scene";
    public final static String MODULE_VOICE_BEAUTIFIER = "VoiceBeautifier";
    public final static String MODULE_VOICE_VOICECHANGE = "VoiceChange";
    public final static String MODULE_SAVE_DRAFT = "SaveDraft";
    public final static String MODULE_DELETE_DRAFT = "DeleteDraft";
    public final static String MODULE_COPY_DRAFT = "CopyDraft";
    public final static String MODULE_UPDATE_DRAFT_NAME = "UpdateDraftName";
    public final static String MODULE_MUSICAL_STYLE = "MusicalStyle";

    /**
     * Scene Type
     */
    public final static String SCENE_TYPE_UNDERWATER = "Underwater";
    public final static String SCENE_TYPE_GRAMOPHONE = "Gramophone";
    public final static String SCENE_TYPE_EARPIECE = "Earpiece";
    public final static String SCENE_TYPE_BROADCAST = "Broadcast";

    /**
     * Sound Field Type
     */
    public final static String SOUND_FIELD_TYPE_FRONT_FACING = "Front-facing";
    /**
     * SOUND_FIELD_TYPE_FRONT_FACING, above, is the only option value with a hyphen:
     * "Front-facing".
     */
    public final static String SOUND_FIELD_TYPE_GRAND = "Grand";
    public final static String SOUND_FIELD_TYPE_NEAR = "Near";
    public final static String SOUND_FIELD_TYPE_WIDE = "Wide";

    /**
     * Space Render Type
     */
    public final static String SPACE_RENDER_TYPE_POSITION = "position";
    /**
     * Space render types are lowercase ("position", "rotation", "extension"), unlike the
     * capitalized option values elsewhere, so exact-text comparisons must keep this case.
     */
    public final static String SPACE_RENDER_TYPE_ROTATION = "rotation";
    public final static String SPACE_RENDER_TYPE_EXTENSION = "extension";

    /**
     * EQ Type
     */
    public final static String EQ_TYPE_CLASSICAL = "Classical";
    public final static String EQ_TYPE_POP = "Pop";
    public final static String EQ_TYPE_ROCK = "Rock";
    public final static String EQ_TYPE_JAZZ = "Jazz";
    public final static String EQ_TYPE_RB = "RB";
    public final static String EQ_TYPE_DANCE = "Dance";
    public final static String EQ_TYPE_FOLK = "Folk";
    public final static String EQ_TYPE_CHINESE_STYLE = "ChineseStyle";
    public final static String EQ_TYPE_CUSTOM = "Custom";

    /**
     * Voice FX Type
     */
    public final static String VOICE_FX_TYPE_CARTOON = "Cartoon";
    public final static String VOICE_FX_TYPE_SYHTH = "Synth";
    public final static String VOICE_FX_TYPE_ROBOTS = "Robots";
    public final static String VOICE_FX_TYPE_MONSTER = "Monster";
    public final static String VOICE_FX_TYPE_CUTE = "Cute";
    public final static String VOICE_FX_TYPE_TRILL = "Trill";
    public final static String VOICE_FX_TYPE_CYBERPUNK = "Cyberpunk";
    public final static String VOICE_FX_TYPE_WAR = "War";
    public final static String VOICE_FX_TYPE_SEASONED = "Seasoned";
    public final static String VOICE_FX_TYPE_MIX = "Mix";
    /**
     * These three hold the same text as MALE, FEMALE and NORMAL in the general constants below.
     */
    public final static String VOICE_FX_TYPE_MALE = "Male";
    public final static String VOICE_FX_TYPE_FEMALE = "Female";
    public final static String VOICE_FX_TYPE_NORMAL = "Normal";

    /**
     * Error Code
     */
    public static final String AUDIO_EXP_STATE_ERR = "1";
    /**
     * Error codes are strings, not ints: "1" and "2" here are not equal to the int API levels
     * below, even though API_CHANGE_VOICE is also 1.
     */
    public static final String AUDIO_EXP_RECORDER_ERR = "2";

    /**
     * API Name
     */
    public static final String APINAME_EVENT_SDK_CREATE = "HuaweiAudioEditor.create";
    /**
     * Most API names take the form Class.method, for example HAEAudioExpansion.extractAudio.
     * Importing and material carry no class prefix, and the 3D remix names use "3DRemix_" with
     * underscores.
     */
    public static final String APINAME_EVENT_SDK_RELEASE = "HuaweiAudioEditor.stopEditor";
    public static final String APINAME_EVENT_EXPORT_AUDIO = "HuaweiAudioEditor.exportAudioExp";
    public static final String APINAME_EVENT_IMPORT_AUDIO = "importAudio";
    public static final String APINAME_EVENT_MATERIAL = "Material";
    public static final String APINAME_EVENT_RECORDING = "AudioRecorderManager.stopAudio";
    public static final String APINAME_EVENT_AUDIO_EXTRACTION = "HAEAudioExpansion.extractAudio";
    public static final String APINAME_EVENT_FORMAT_CONVERSION = "HAEAudioExpansion.transformAudio";
    public static final String APINAME_EVENT_3DREMIX_START = "3DRemix_ApplyAudioFile";
    public static final String APINAME_EVENT_3DREMIX_CLEAR = "3DRemix_RemixFileClearCache";
    public final static String APINAME_EVENT_3DREMIX_CANCEL = "3DRemix_RemixFileCancel";

    /**
     * API Level
     */
    public final static int API_CHANGE_VOICE = 1;
    /**
     * The levels run from 1 to 13 with no gaps or repeats, so each value belongs to exactly one
     * constant here.
     */
    public final static int API_NOISE_REDUCTION = 2;
    public final static int API_ENVIRONMENT = 3;
    public final static int API_SOUND_FIELD = 4;
    public final static int API_EQUALIZER = 5;
    /**
     * This numbering is separate from the model classes' API_LEVEL: SpaceRenderModel reports 1,
     * while the space render levels here are 6, 10 and 11.
     */
    public final static int API_SPACE_RENDER_POSITION = 6;
    public final static int API_INSTRUMENT_EXTRACT = 7;
    public final static int API_AI_DUBBING = 8;
    public final static int API_TEMPO_PITCH = 9;
    public final static int API_SPACE_RENDER_ROTATION = 10;
    public final static int API_SPACE_RENDER_EXTENSION = 11;
    public final static int API_CHANGE_VOICE_COMMON = 12;
    public final static int API_VOICE_BEAUTIFIER = 13;

    /**
     * Constants
     */
    public static final String MALE = "Male";
    /**
     * THEATRE, CLEAR, RECORDING_STUDIO and CD appear in no other group, while MALE, FEMALE and
     * NORMAL repeat voice effect values.
     */
    public static final String FEMALE = "Female";
    public static final String THEATRE = "Theatre";
    public static final String CLEAR = "Clear";
    public static final String RECORDING_STUDIO = "RecordingStudio";
    public static final String NORMAL = "Normal";
    public static final String CD = "CD";
}
