// Stand-in for the audio-editor SDK's waveform cache com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailCacheProvider
// (the SDK can't be had): per audio file, a folder of peak-level files under the app's cache folder, and the file's
// ThumbnailData kept as JSON beside them.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ThumbnailCacheProvider {
    private static final ThumbnailCacheProvider INSTANCE = new ThumbnailCacheProvider();

    private ThumbnailCacheProvider() {
    }

    public static ThumbnailCacheProvider getInstance() {
        return INSTANCE;
    }

    public static BufferedOutputStream createOutputStream(String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try {
            return new BufferedOutputStream(new FileOutputStream(file, append));
        } catch (IOException e) {
            SmartLog.e("ThumbnailCacheProvider", "createOutputStream " + e.getMessage());
            return null;
        }
    }

    /** The ThumbnailData saved in this cache folder, or null. */
    public ThumbnailData queryThumbnailData(String folder) {
        File file = new File(folder, "file_db");
        if (!file.isFile()) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), ThumbnailData.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void saveThumbnailData(ThumbnailData data, String folder, String name) {
        if (data == null || folder == null) {
            return;
        }
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            Files.write(new File(dir, name).toPath(), new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            SmartLog.e("ThumbnailCacheProvider", "saveThumbnailData " + e.getMessage());
        }
    }

    /** Cache folders of one audio file, named by a hash of its path. */
    public static final class ThumbnailCache {
        private static final ThumbnailCache CACHE = new ThumbnailCache();

        public static ThumbnailCache getInstance() {
            return CACHE;
        }

        private static String folder(String kind, String filePath) throws IOException {
            Context context = HAEApplication.getInstance().getAppContext();
            if (context == null || filePath == null) {
                throw new IOException("no cache folder");
            }
            String key = Integer.toHexString(new File(filePath).getCanonicalPath().hashCode());
            return new File(new File(context.getCacheDir(), kind), key).getPath();
        }

        /** Folder of the file's peak-level files. */
        public String getThumbnailCachePath(String filePath) throws IOException {
            return folder("hae_thumbnail", filePath);
        }

        /** Folder the file's WAV conversion goes into. */
        public String getWaveCachePath(String filePath) throws IOException {
            String path = folder("hae_wave", filePath);
            new File(path).mkdirs();
            return path;
        }

        public ThumbnailData readThumbnailData(String folder) {
            return INSTANCE.queryThumbnailData(folder);
        }

        public void saveThumbnailData(ThumbnailData data, String folder, String name) {
            INSTANCE.saveThumbnailData(data, folder, name);
        }
    }
}
