// Stand-in for the audio-editor SDK's keep annotation com.huawei.hms.audioeditor.sdk.util.KeepOriginal (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
