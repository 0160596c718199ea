/*
 * Reports a base-audio conversion call with its full before and after audio parameters. report
 * checks the output format first and returns for PCM. Otherwise it copies formats, sample rates,
 * channel counts, bit rates, size and timing from a TransformBaseAudioInfo, sets the API name,
 * module, result and status, and posts via HianalyticsLogProvider. getCustomizedData turns all
 * nine values into ordered string pairs.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.audiocodec.FalseConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

import java.util.LinkedHashMap;

/**
 * Audio Information Collector
 */
public class TransformBaseAudioEvent extends BaseInfoGatherEvent {
    private long size;

    private String audioFormatIn;

    private String audioFormatOut;

    /**
     * Input sample rate as given by the info record; it is sent as a decimal string.
     */
    private int audioSampleRateIn;

    private int audioSampleRateOut;

    /**
     * Channel count before conversion, stored as an int with no range check.
     */
    private int audioChannelIn;

    private int audioChannelOut;

    /**
     * Bit rates are longs, so values beyond int range reach the report intact.
     */
    private long audioBitRateIn;

    private long audioBitRateOut;

    /**
     * BaseAudio audio information collection
     *
     * @param transformBaseAudioInfo transformBaseAudioInfo
     * @param isSuccess true reports status code 0, false reports 1
     */
    public static void report(TransformBaseAudioInfo transformBaseAudioInfo, boolean isSuccess) {
        // While FalseConstants.FALSE_VALUE is true, no event is created or posted.
        if (FalseConstants.FALSE_VALUE) {
            return;
        }
        TransformBaseAudioEvent transformBaseAudioEvent = new TransformBaseAudioEvent();
        // A null record means no event is posted.
        if (transformBaseAudioInfo != null) {
            // The PCM check comes before any field copy, so when the output is "pcm" in any case,
            // nothing else is read from the record. A null output format does not match and
            // continues.
            if ("pcm".equalsIgnoreCase(transformBaseAudioInfo.getAudioFormatOut())) {
                return;
            }
            transformBaseAudioEvent.startTime = transformBaseAudioInfo.getStartTime();
            transformBaseAudioEvent.endTime = transformBaseAudioInfo.getEndTime();
            transformBaseAudioEvent.audioFormatIn = transformBaseAudioInfo.getAudioFormatIn();
            transformBaseAudioEvent.audioFormatOut = transformBaseAudioInfo.getAudioFormatOut();
            transformBaseAudioEvent.audioChannelIn = transformBaseAudioInfo.getAudioChannelIn();
            transformBaseAudioEvent.audioChannelOut = transformBaseAudioInfo.getAudioChannelOut();
            transformBaseAudioEvent.audioBitRateIn = transformBaseAudioInfo.getAudioBitRateIn();
            transformBaseAudioEvent.audioBitRateOut = transformBaseAudioInfo.getAudioBitRateOut();
            transformBaseAudioEvent.audioSampleRateIn = transformBaseAudioInfo.getAudioSampleRateIn();
            transformBaseAudioEvent.audioSampleRateOut = transformBaseAudioInfo.getAudioSampleRateOut();
            transformBaseAudioEvent.size = transformBaseAudioInfo.getSize();
            transformBaseAudioEvent.setApiName("HAEAudioExpansion.transformBaseAudio");
            transformBaseAudioEvent.setResult(transformBaseAudioInfo.getResultDetail());
            // Status code is 1 on failure and 0 on success.
            transformBaseAudioEvent.setStatusCode(!isSuccess ? 1 : 0);
            transformBaseAudioEvent.setModule("BaseFormatConversion");
            transformBaseAudioEvent.setInterfaceType(transformBaseAudioInfo.getInterfaceType());
            HianalyticsLogProvider.getInstance().postEvent(transformBaseAudioEvent);
        }
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        // Keys in insertion order are the formats, sample rates, channels and bit rates, then
        // size. Numbers become strings, so a sample rate of 44100 gives "44100", and values never
        // set on the record give "0".
        LinkedHashMap<String, String> customizedData = new LinkedHashMap<>();
        customizedData.put("audioFormatIn", audioFormatIn);
        customizedData.put("audioFormatOut", audioFormatOut);
        customizedData.put("audioSampleRateIn", String.valueOf(audioSampleRateIn));
        customizedData.put("audioSampleRateOut", String.valueOf(audioSampleRateOut));
        customizedData.put("audioChannelIn", String.valueOf(audioChannelIn));
        customizedData.put("audioChannelOut", String.valueOf(audioChannelOut));
        customizedData.put("audioBitRateIn", String.valueOf(audioBitRateIn));
        customizedData.put("audioBitRateOut", String.valueOf(audioBitRateOut));
        customizedData.put("size", String.valueOf(size));
        return customizedData;
    }
}
