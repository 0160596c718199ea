package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Event Audio Stream Engine Info
 *
 */
@KeepOriginal
public class EventAudioStreamEngineInfo extends EventBaseInfo{
    /**
     * This field is public, so it can be written directly as well as through setType.
     */
    public String type;
	
    /**
     * Returns the value in String format - EventAudioAbilityInfo
     *
     * @return String value
     */
    @Override
    public String toString() {
        // The prefix reads EventAudioAbilityInfo although this class does not extend it; anything
        // that parses the output by prefix cannot tell the two apart.
        return "EventAudioAbilityInfo{" +
            "type='" + type + '\'' +
            ", resultDetail='" + resultDetail + '\'' +
            ", interfaceType='" + interfaceType + '\'' +
            '}';
    }	

    /**
     * Gets type value
     *
     * @return got type value
     */
    public String getType() {
        return type;
    }

    /**
     * Sets type value
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;	
	}
}
