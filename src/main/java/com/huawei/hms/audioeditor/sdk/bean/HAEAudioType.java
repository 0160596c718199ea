/*
 * Maps lowercase format names to lists of sample rates and fills the map once, when the class
 * loads.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HAEAudioType {
    @KeepOriginal
    public static final Map<String, ArrayList<Integer>> SUPPORT_SAMPLE_RATE = new HashMap<>();

    /**
     * Must stay declared before the static block. The wav, mp3 and flac list constructors read it
     * through getDefaultSampleRates while the class loads, and a later declaration would still be
     * null at that point.
     */
    private static final ArrayList DEFAULT_SAMPLE_RATES = new DefaultSampleRates();

    static {
        ArrayList wavRates = new WavSampleRates();
        ArrayList mp3SampleRates = new Mp3SampleRates();
        ArrayList flacRates = new FlacSampleRates();
        SUPPORT_SAMPLE_RATE.put("wav", wavRates);
        SUPPORT_SAMPLE_RATE.put("mp3", mp3SampleRates);
        SUPPORT_SAMPLE_RATE.put("flac", flacRates);
        // These formats map to empty lists, so a lookup finds the key but no rates; a name not put
        // here returns null.
        SUPPORT_SAMPLE_RATE.put("aac", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("m4a", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("amr", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("aiff", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("aifc", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("au", new ArrayList<Integer>());
    }

    public HAEAudioType() {

    }

    /**
     * Returns the shared instance, not a copy; the format lists hold their own copies made by
     * addAll, so later edits here reach only new readers.
     */
    public static ArrayList getDefaultSampleRates() {
        return DEFAULT_SAMPLE_RATES;
    }

}
