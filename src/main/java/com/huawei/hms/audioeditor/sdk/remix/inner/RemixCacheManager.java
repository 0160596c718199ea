/*
 * Manages the 3dmix cache. It builds timestamped PCM paths under the app cache directory, and it
 * keeps a private SharedPreferences map from each input file's SHA-256 hex to a JSON
 * RemixCacheBean that saveCache writes and loadCache reads. When a lookup finds a stored record
 * that no longer points at an existing file, loadCache deletes that record. Each stage's progress
 * is mapped into overall bands that end at 30, 90 and 100. Clearing the whole cache also posts an
 * analytics event.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.Event3DRemixInfo;
import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.sdk.helper.ActivityIntents;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Cache manager, which manages cache directories and cache information
 */
public class RemixCacheManager {
    private static final String TAG = "CacheManager";

    /**
     * Builds lowercase hex from a digest, two characters per byte, so a 32-byte SHA-256 result
     * gives a 64-character key.
     */
    private static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (int i = 0; i < buffer.length; ++i) {
            // Masking with 0xFF turns a signed byte into 0–255, so -1 becomes "ff" instead of a
            // sign-extended value. A single digit such as "a" for 0x0A gets a leading '0' to make
            // "0a".
            String hex = Integer.toHexString(buffer[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Returns null when the context is null or the 3dmix directory cannot be created. Otherwise it
     * returns <cacheDir>/3dmix/<currentMillis>-sep.pcm; the file itself is not created here.
     */
    public static String createSepCachePath(Context context) {
        String mCacheTmpPath;
        if (context == null || !ensureCacheDir(context)) {
            SmartLog.e(TAG, "context is null or dir not exit");
            return null;
        }
        mCacheTmpPath = FileUtil.getCacheDir(context) + File.separator + "3dmix"
            + File.separator + System.currentTimeMillis() + "-sep.pcm";
        return mCacheTmpPath;
    }

    /**
     * Returns true if the 3dmix directory already exists or mkdirs created it, and false only when
     * creation failed.
     */
    private static boolean ensureCacheDir(Context context) {
        File f = new File(FileUtil.getCacheDir(context) + File.separator + "3dmix");
        boolean isCreated = true;
        if (!f.exists()) {
            isCreated = f.mkdirs();
            if (!isCreated) {
                SmartLog.e(TAG, "file is not exit");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when no preferences are available or the edit throws. apply() writes to disk
     * asynchronously, so true means the change was queued.
     */
    private static boolean removeCacheEntry(String key) {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return false;
            }
            SharedPreferences.Editor e = prefs.edit();
            e.remove(key);
            e.apply();
            return true;
        } catch (Exception ex) {
            SmartLog.e(TAG, "delete failed.", ex.getMessage());
            return false;
        }
    }

    /**
     * Scales a 0–100 stage value into the band from lower to upper. For lower 30, upper 90 and now
     * 50 it gives 60*50/100+30 = 60. A now of 0 or less returns lower, and 100 or more returns
     * upper.
     */
    private static int clampProgress(long lower, long upper, int now) {
        if (lower == upper) {
            return (int) lower;
        }
        if (lower > upper) {
            SmartLog.i("ProcessManager", "min max than max, return max");
            return (int) upper;
        }
        if (now <= 0) {
            return (int) lower;
        }
        if (now >= 100) {
            return (int) upper;
        }
        // Long integer division truncates. For example, now 33 in the band 30–90 gives 1980/100 =
        // 19, plus 30, which is 49.
        long result = (upper - lower) * now / 100 + lower;
        return (int) result;
    }

    /**
     * Maps the progress of one stage into the overall progress, whose stages end at 30, 90 and 100.
     */
    public static int computeProgress(RemixProcessManager$RemixProcessType type, long lastProcess, int now) {
        // lastProcess is where the band starts. MODEL_DOWNLOAD with 0 maps a download state of 50
        // to 15. The default branch returns 0, and none of the three enum constants reaches it.
        switch (type) {
            case MODEL_DOWNLOAD:
                return clampProgress(lastProcess, 30, now);
            case REMIX_SEP:
                return clampProgress(lastProcess, 90, now);
            case REMIX_HVS:
                return clampProgress(lastProcess, 100, now);
            default:
                return 0;
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the file's bytes. It returns null for a null argument,
     * a path that is not a regular file, or any read or digest failure; callers use that result
     * directly as a preferences key.
     */
    public static String fileSha256(File f) {
        String mStrKey = null;
        if (f == null || !f.isFile()) {
            return null;
        }
        FileInputStream stream = null;
        byte[] buffer = new byte[1024];
        int length;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("SHA-256");
            stream = new FileInputStream(f);
            // Reads in 1024-byte chunks, so memory use stays the same whatever the file size.
            while ((length = stream.read(buffer, 0, 1024)) != -1) {
                messagedigest.update(buffer, 0, length);
            }
            mStrKey = toHex(messagedigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            SmartLog.e("FILESDK_MODEL_Sha256Utils", "getFileSha256 failed: " + e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    SmartLog.e("FILESDK_MODEL_Sha256Utils", "getFileSha256 failed " + e.getMessage());
                }
            }
        }
        return mStrKey;
    }

    /**
     * Same rules as createSepCachePath, with the suffix "-hvs.pcm". A sep path and an hvs path
     * made in the same millisecond still differ by their suffix.
     */
    public static String createHvsCachePath(Context context) {
        String mCacheTmpPath;
        if (context == null || !ensureCacheDir(context)) {
            SmartLog.e(TAG, "context is null or dir not exit");
            return null;
        }
        mCacheTmpPath = FileUtil.getCacheDir(context) + File.separator + "3dmix"
            + File.separator + System.currentTimeMillis() + "-hvs.pcm";
        return mCacheTmpPath;
    }

    /**
     * Start, timestamp and end are all read from the clock at reporting time, so the event carries
     * almost no duration.
     */
    private static void reportEvent(int resultDetail, String apiName) {
        Event3DRemixInfo info = new Event3DRemixInfo();
        info.setStartTime(System.currentTimeMillis());
        info.setTimeStamp(System.currentTimeMillis());
        info.setEndTime(System.currentTimeMillis());
        info.setResultDetail(String.valueOf(resultDetail));
        info.setInterfaceType("file");
        HianalyticsEventAudioAbility.postEvent(info, apiName, "file");
    }

    /**
     * clear cache
     */
    public static boolean clearCache(Context context, String inputPath, List<String> ingoreList) {
        if (context == null) {
            SmartLog.e(TAG, "input context is null");
            return false;
        }
        if (TextUtils.isEmpty(inputPath)) {
            SmartLog.e(TAG, "input path is null");
            return false;
        }
        int result;
        String apiName;
        // The literal "deleteAll" is a sentinel rather than a file path: it deletes the whole
        // 3dmix directory, passing ingoreList on to FileUtil.delete, and posts an event with
        // result 0 or 2007.
        if ("deleteAll".equals(inputPath)) {
            String path = FileUtil.getCacheDir(context) + File.separator + "3dmix";
            boolean deleted = FileUtil.delete(context, path, ingoreList);
            if (deleted) {
                result = 0;
                apiName = "3DRemix_RemixFileClearCache";
                reportEvent(result, apiName);
                return true;
            }
            result = 2007;
            apiName = "3DRemix_RemixFileClearCache";
            reportEvent(result, apiName);
            return false;
        }
        if (!ActivityIntents.fileExists(inputPath)) {
            SmartLog.e(TAG, "input path not exit");
            return false;
        }

        // For a real input file, only the preferences record keyed by its hash is removed. The
        // cached PCM it pointed to stays on disk, and no analytics event is posted.
        return removeCacheEntry(fileSha256(new File(inputPath)));
    }

    public static boolean saveCache(String inputPath, String outPath, List<RemixAudioType> remixAudioTypeList) {
        if (TextUtils.isEmpty(inputPath) || !ActivityIntents.fileExists(inputPath)) {
            SmartLog.e(TAG, "input path is null or not exit");
            return false;
        }
        // The key is computed before outPath is checked, so a missing output also drops any stale
        // record for this input.
        String key = fileSha256(new File(inputPath));
        if (TextUtils.isEmpty(outPath) || !ActivityIntents.fileExists(outPath)) {
            SmartLog.e(TAG, "seqPath path is null or not exit");
            removeCacheEntry(key);
            return false;
        }

        RemixCacheBean bean = new RemixCacheBean();
        bean.setPath(outPath);
        bean.setRemixAudioTypeList(remixAudioTypeList);
        // The record stores the output path and the type list together as one JSON string, in the
        // form loadCache parses back.
        String value = GsonUtils.toJson(bean);
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return false;
            }
            SharedPreferences.Editor e = prefs.edit();
            e.putString(key, value);
            e.apply();
            return true;
        } catch (Exception ex) {
            SmartLog.e(TAG, "put failed.", ex.getMessage());
            return false;
        }
    }

    /**
     * load the cache
     */
    public static RemixCacheBean loadCache(String inPath) {
        if (TextUtils.isEmpty(inPath) || !ActivityIntents.fileExists(inPath)) {
            SmartLog.e(TAG, "input path is null or not exit");
            return null;
        }
        // Looks up the record by the hash of the current file contents, so changing the input
        // file's contents means the stored record is no longer found.
        String key = fileSha256(new File(inPath));
        SharedPreferences prefs = getPrefs();
        String value = null;
        if (prefs != null) {
            value = prefs.getString(key, null);
        }
        // Each failure below removes the record, whether the value is missing, the JSON does not
        // parse, or the stored output file is gone. A later lookup then misses at once instead of
        // failing the same way again.
        if (TextUtils.isEmpty(value)) {
            SmartLog.e(TAG, "seqPath path is null");
            removeCacheEntry(key);
            return null;
        }
        RemixCacheBean bean = GsonUtils.fromJson(value, RemixCacheBean.class);
        if (bean == null) {
            SmartLog.e(TAG, "bean is null");
            removeCacheEntry(key);
            return null;
        }
        String seqPath = bean.getPath();
        if (!ActivityIntents.fileExists(seqPath)) {
            SmartLog.e(TAG, "seqPath path is not exit");
            removeCacheEntry(key);
            return null;
        }
        return bean;
    }

    /**
     * Every cache method goes through this single private-mode preferences file and reaches it
     * through the application context of the HAEApplication singleton.
     */
    private static SharedPreferences getPrefs() {
        Context context;

        context = HAEApplication.getInstance().getAppContext().getApplicationContext();
        if (context == null) {
            SmartLog.e(TAG, "getApplicationContext failed");
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.huawei.audioeditor.3dmix", Context.MODE_PRIVATE);
        if (prefs == null) {
            SmartLog.e(TAG, "sharedPreferences is null");
        }
        return prefs;
    }
}
