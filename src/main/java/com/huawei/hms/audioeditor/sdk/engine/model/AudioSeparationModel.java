/*
 * Describes the downloadable source-separation models, one per instrument. The instrument string
 * given to the constructor selects the name that getModelName reports. getModelPath appends that
 * name plus ".ms" to the canonical path of the most recent downloaded model directory. Every
 * instance reports API level 3, whatever its instrument.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * Audio Separation Model
 */
@KeepOriginal
public class AudioSeparationModel extends AbsAudioModel {

    public static final String AUDIO_SEPARATION_MODEL_NAME_LEAD_VOCALS = "separation_leadvocals_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_ACCOMP = "separation_accomp_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_VOCALS = "separation_vocals_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_DRUMS = "separation_drums_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_BASS = "separation_bass_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_AGUITAR = "separation_aguitar_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_EGUITAR = "separation_eguitar_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_PIANO = "separation_piano_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_STRING = "separation_string_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_BRASSSTRING = "separation_brasstring_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_LEADBACKACC = "separation_leadbackacc_onnx";


    /**
     * Public, so other code can read the separation API level without an instance; it is the only
     * level this class reports.
     */
    public static final int API_LEVEL = 3;

    /**
     * getModelName reads this on every call, and the field is public and not final, so assigning
     * it later changes both the reported name and the built path.
     */
    public String mInstrument;

    public AudioSeparationModel(String instrument) {
        super("AudioSeparation");
        mInstrument = instrument;

    }

    @Override
    public String getModelPath(AILocalModelManager manager, HAEDownloadModel model) {
        String modelFilePath = "";
        try {
            // The file name comes from getModelName rather than a constant, so it follows
            // mInstrument: for "drums" the result is <canonical dir>/separation_drums_onnx.ms. An
            // AIException or IOException leaves the path as the empty string.
            File downloadFile = manager.getSyncRecentModelFile(model);
            modelFilePath = downloadFile.getCanonicalPath()
                + File.separator + getModelName() + ".ms";
        } catch (AIException | IOException e) {
            androidx.navigation.b_2.w(e, new StringBuilder("getModelPath error: "), "AudioModel");
        }
        return modelFilePath;
    }

    @Override
    public String getModelName() {
        String modelName;
        // Matching is exact and case-sensitive: "Drums" or any unlisted value falls to the default
        // and yields an empty name, and getModelPath then produces <dir>/.ms. A null mInstrument
        // makes the String switch throw NullPointerException rather than reach the default.
        switch (mInstrument) {
            case "vocals":
                modelName = AUDIO_SEPARATION_MODEL_NAME_VOCALS;
                break;
            case "accomp":
                modelName = AUDIO_SEPARATION_MODEL_NAME_ACCOMP;
                break;
            case "leadvocals":
                modelName = AUDIO_SEPARATION_MODEL_NAME_LEAD_VOCALS;
                break;
            case "leadbackacc":
                modelName = AUDIO_SEPARATION_MODEL_NAME_LEADBACKACC;
                break;
            case "drums":
                modelName = AUDIO_SEPARATION_MODEL_NAME_DRUMS;
                break;
            case "bass":
                modelName = AUDIO_SEPARATION_MODEL_NAME_BASS;
                break;
            case "aguitar":
                modelName = AUDIO_SEPARATION_MODEL_NAME_AGUITAR;
                break;
            case "eguitar":
                modelName = AUDIO_SEPARATION_MODEL_NAME_EGUITAR;
                break;
            case "piano":
                modelName = AUDIO_SEPARATION_MODEL_NAME_PIANO;
                break;
            case "string":
                modelName = AUDIO_SEPARATION_MODEL_NAME_STRING;
                break;
            case "brassstring":
                modelName = AUDIO_SEPARATION_MODEL_NAME_BRASSSTRING;
                break;
            default:
                modelName = "";
                break;
        }
        return modelName;
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }
}
