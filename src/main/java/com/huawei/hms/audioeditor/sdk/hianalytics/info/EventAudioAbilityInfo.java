package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Event Audio Ability Info
 *
 */
@KeepOriginal
public class EventAudioAbilityInfo extends EventBaseInfo{
    /**
     * Label written by the AudioAbilityInfoUtils setters; may be empty when a scene or sound field
     * code is unknown.
     */
    private String type;
    /**
     * Only the voice effect setters write this field; the float overload sets it to an empty
     * string.
     */
    private String sourceSexes;

    /**
     * Returns the value in String format - EventAudioAbilityInfo
     *
     * @return String value
     */
    @Override
    public String toString() {
        // resultDetail and interfaceType come from EventBaseInfo, so this output includes the base
        // fields too.
        return "EventAudioAbilityInfo{" +
            "type='" + type + '\'' +
            ", sourceSexes='" + sourceSexes + '\'' +
            ", resultDetail='" + resultDetail + '\'' +
            ", interfaceType='" + interfaceType + '\'' +
            '}';
    }

    /**
     * Gets sourceSexes value
     *
     * @return got sourceSexes value
     */
    public String getSourceSexes() {
        return sourceSexes;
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
     * Sets sourceSexes value
     *
     * @param sourceSexes
     */
    public void setSourceSexes(String sourceSexes) {
        this.sourceSexes = sourceSexes;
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
