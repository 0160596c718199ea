/*
 * Reports the import of an audio source. postEvent copies the format, channel count, sample rate
 * and bit depth from an EventImportAudioInfo into a new event, fixes the api name, module and
 * interface type, and posts it through the log provider singleton. getCustomizedData later turns
 * those four fields into string values.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import com.huawei.hms.audioeditor.sdk.SdkSwitch;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventImportAudioInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

/**
 * 事件上报工具类
 *
 */
public class HianalyticsEventImportAudio extends BaseInfoGatherEvent {
    /**
     * 输入源的音频格式
     */
    private String audioFormat;

    /**
     * 输入源的声道数
     */
    private int channelCount;

    /**
     * 输入源的采样率
     */
    private int sampleRate;

    /**
     * 输入源的位深
     */
    private int bitDepth;

    @KeepOriginal
    public static void postEvent(EventImportAudioInfo eventERABEInfo) {
        // When this flag is true, nothing is built or posted.
        if (SdkSwitch.DEFAULT_FLAG == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventImportAudio();
        // A null info object means nothing is posted.
        if (eventERABEInfo != null) {
            ((HianalyticsEventImportAudio)event).audioFormat  = eventERABEInfo.getAudioFormat();
            ((HianalyticsEventImportAudio)event).channelCount  = eventERABEInfo.getChannelCount();
            ((HianalyticsEventImportAudio)event).sampleRate  = eventERABEInfo.getSampleRate();
            ((HianalyticsEventImportAudio)event).bitDepth  = eventERABEInfo.getBitDepth();

            event.setApiName("importAudio");
            // The detail is passed through without a default, so a null or empty detail gives
            // status code 1 and an unset-looking result.
            event.setResult(eventERABEInfo.getResultDetail());
            event.setStatusCode("0".equals(eventERABEInfo.getResultDetail()) ? 0 : 1);
            event.setModule("ImportAudio");
            event.setInterfaceType("base");
            HianalyticsLogProvider.getInstance().postEvent(event);
        }
    }

    /**
     * 如果使用了LinkedHashMap传递数据，就需要重写这个方法
     *
     * @return LinkedHashMap<String, String>
     */
    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        // The map always holds these four keys in insertion order.
        data.put("audioFormatIn", audioFormat);
        // The ints are turned into text with String.valueOf; for example, 2 channels at 44100
        // become "2" and "44100".
        data.put("channelCount", String.valueOf(channelCount));
        data.put("sampleRate", String.valueOf(sampleRate));
        data.put("bitDepth", String.valueOf(bitDepth));
        return data;
    }
}
