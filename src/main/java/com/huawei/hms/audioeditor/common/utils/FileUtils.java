/*
 * Inspects directories on disk. One method sums the sizes of all files in a tree, and the other
 * tells whether a path names a directory with at least one entry. Both return a neutral 0 or false
 * for null, missing or unreadable input, and log instead of throwing.
 */
package com.huawei.hms.audioeditor.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;

/**
 * FileUtils
 */
@KeepOriginal
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * get folder size method
     *
     * @param file file
     * @return long
     */
    public static long getFolderSize(File file) {
        long size = 0L;
        // If the argument is a plain file, listFiles returns null and the result is 0, so the
        // file's own length is not counted.
        if (file == null || !file.exists()) {
            return size;
        }
        try {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File file1 : fileList) {
                    // Recursion descends into each subdirectory. A directory holding a 100-byte
                    // file and a subfolder with a 50-byte file gives 150.
                    size = size + (file1.isDirectory() ? getFolderSize(file1) : file1.length());
                }
            }
        } catch (SecurityException e) {
            // The sum gathered before the SecurityException is still returned.
            Log.e(TAG, "get CacheData failed.");
        }
        return size;
    }

    /**
     * is folder exists method
     *
     * @param directoryPath directoryPath
     * @return boolean
     * @Deprecated
     */
    @Deprecated
    public static boolean isFolderExists(String directoryPath) {
        // A null or empty path yields false.
        if (TextUtils.isEmpty(directoryPath)) {
            return false;
        }
        try {
            File dire = new File(directoryPath);
            if (!dire.exists() || !dire.isDirectory()) {
                return false;
            }
            String[] fileList = dire.list();
            // An empty directory, or list returning null, counts as not existing.
            return fileList != null && fileList.length > 0;
        } catch (SecurityException e) {
            SmartLog.e(TAG, "isFolderExists", e);
        } catch (Exception e) {
            // Any other exception is also logged and ends in false.
            SmartLog.e(TAG, "isFolderExists:", e);
        }
        return false;
    }
}
