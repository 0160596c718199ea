/*
 * Checks whether a path names a usable audio file. It combines an extension filter, an existence
 * check and the format read through HAEAudioExpansion. verificationAudio returns 0 on success or a
 * negative error code.
 */
package com.huawei.hms.audioeditor.sdk.util;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;

import com.huawei.hms.audioeditor.sdk.helper.ActivityIntents;

/**
 * 音频文件校验工具类
 */
@KeepOriginal
public class CodecUtil {
    public static final String TAG = "CodecUtil";

    /**
     * Null and empty paths are rejected before the existence lookup.
     */
    public static boolean checkFileExist(String uriPath) {
        if (TextUtils.isEmpty(uriPath)) {
            return false;
        }
        return ActivityIntents.fileExists(uriPath);
    }

    /**
     * 判断文件格式是否支持
     *
     */
    public static boolean isValidFileType(String filePath){
        // The extension runs from the last dot, dot included, so "song.OGG" gives ".OGG" and is
        // rejected regardless of case. A path with no dot is rejected, and a null path throws.
        int index = filePath.lastIndexOf(".");
        if (index == -1) {
            return false;
        }
        String lastName = filePath.substring(index);
        if (".mp2".equalsIgnoreCase(lastName) || ".ogg".equalsIgnoreCase(lastName)) {
            return false;
        }
        return true;
    }

    /**
     * Returns -3001 for an empty or missing path. Returns -3002 for a rejected extension, for no
     * audio, or for a zero sample rate, bit depth or channel count. Returns 0 otherwise. The
     * extension check runs before the file lookup.
     */
    public static int verificationAudio(String uriPath) {
        if (uriPath == null || TextUtils.isEmpty(uriPath)) {
            return -3001;
        }
        if (!isValidFileType(uriPath)) {
            return -3002;
        }
        if (checkFileExist(uriPath)) {
            HAEAudioFormat haeAudioFormat = HAEAudioExpansion.getInstance().getAudioFormat(uriPath);
            if (!haeAudioFormat.isValidAudio()) {
                SmartLog.e(TAG, "There is no audio in " + uriPath);
                return -3002;
            }
            if (haeAudioFormat.getSampleRate() == 0 ||
                    haeAudioFormat.getBitDepth() == 0 ||
                    haeAudioFormat.getChannels() == 0) {
                return -3002;
            }
        } else {
            return -3001;
        }
        return 0;
    }

}
