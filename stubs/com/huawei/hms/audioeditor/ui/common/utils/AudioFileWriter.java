// Stand-in for the audio-editor UI kit's file helper com.huawei.hms.audioeditor.ui.common.utils.AudioFileWriter (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioFileWriter {
    private AudioFileWriter() {
    }

    /** The folder exports go to by default: the shared Music folder's AudioEditor folder. */
    public static String getExportDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEditor");
        if (!dir.exists() && !dir.mkdirs()) {
            File own = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            dir = own != null ? own : context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean write(byte[] data, String path, boolean append) {
        if (data == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
