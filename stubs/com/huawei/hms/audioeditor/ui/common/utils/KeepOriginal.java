// Stand-in for the audio-editor UI kit's keep marker com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
