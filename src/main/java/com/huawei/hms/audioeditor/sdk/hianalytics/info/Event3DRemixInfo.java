package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 3D Remix
 *
 */
@KeepOriginal
public class Event3DRemixInfo extends EventAudioAbilityInfo{
    /**
     * Kept alongside the string type so callers can read back the enum that was set.
     */
    private HAE3DRemixSetting.RemixType remixType;

    /**
     * Sets the remixType value
     *
     * @param remixType
     */
    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        // The enum's toString value also becomes the reported type; a null argument throws
        // NullPointerException after the field is already stored.
        this.remixType = remixType;
        super.setType(remixType.toString());
    }

    /**
     * Gets the remixType value
     *
     * @return Got the remixType value
     */
    public HAE3DRemixSetting.RemixType getRemixType() {
        return remixType;
    }
}
