/*
 * Wraps an event id and error code in a SeparationException, the type these listeners cast their
 * errors to, and hands it to the listener's onError.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

public class SeparationErrorUtil {
    public static void reportError(final String eventId, final int errorCode, final CloudCallBackListener listener) {
        listener.onError(new SeparationException(eventId, errorCode));
    }
}
