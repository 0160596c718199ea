/*
 * Builds a map from SDK voice types to display names read from the app's string resources, and
 * shares one instance through a holder class. The holder creates that instance on the first
 * getInstance call. Because the JVM runs its static initializer once, the shared map is filled at
 * most once.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;

import java.util.HashMap;

public class VoiceTypeNames {

    private HashMap<VoiceTypeCommon, String> voiceNames = new HashMap<>();

    public VoiceTypeNames(){
        Context context = HAEApplication.getInstance().getAppContext();
        // With no app context the map stays empty, and the shared instance keeps that empty map
        // for the life of the process.
        if(context == null){
            SmartLog.e("ViewDateHelper", "context is null");
            return;
        }
        Resources resources = HAEApplication.getInstance().getAppContext().getResources();
        // Names are resolved here once, using the resource configuration current at that moment.
        // getNameMap returns this same mutable map, so a change made by one caller is seen by all.
        voiceNames.put(VoiceTypeCommon.SEASONED, resources.getString(R.string.uncle));
        voiceNames.put(VoiceTypeCommon.MONSTER, resources.getString(R.string.monsters));
        voiceNames.put(VoiceTypeCommon.CUTE, resources.getString(R.string.lori));
        voiceNames.put(VoiceTypeCommon.MALE, resources.getString(R.string.male_voice));
        voiceNames.put(VoiceTypeCommon.FEMALE, resources.getString(R.string.female_voice));
        voiceNames.put(VoiceTypeCommon.MIX, resources.getString(R.string.sound_mix));
        voiceNames.put(VoiceTypeCommon.CYBERPUNK, resources.getString(R.string.sound_cyberpunk));
        voiceNames.put(VoiceTypeCommon.SYNTH, resources.getString(R.string.sound_segment_type_10));
        voiceNames.put(VoiceTypeCommon.WAR, resources.getString(R.string.sound_war));
        voiceNames.put(VoiceTypeCommon.TRILL, resources.getString(R.string.sound_trill));
    }

    public HashMap<VoiceTypeCommon, String> getNameMap() {
        return voiceNames;
    }

    public static class InstanceHolder {
        private final static VoiceTypeNames instance = new VoiceTypeNames();

        public static VoiceTypeNames getInstance() {
            return instance;
        }
    }

    public static VoiceTypeNames getInstance() {
        return InstanceHolder.getInstance();
    }

}
