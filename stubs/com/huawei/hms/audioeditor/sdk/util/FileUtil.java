// Stand-in for the audio-editor SDK's file helper com.huawei.hms.audioeditor.sdk.util.FileUtil (the SDK can't be had):
// the members the SDK calls, working on the local file system; audio checks ask Debian's ffprobe.
package com.huawei.hms.audioeditor.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class FileUtil {
    public static final String S_SD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath();

    private static final Pattern BAD_NAME = Pattern.compile("[\\\\/:*?\"<>|\\x00-\\x1f]");
    private static final Pattern PROJECT_ID = Pattern.compile("[0-9A-Za-z_-]{1,64}");

    public static class NoExternalStoragePermissionException extends Exception {
        public NoExternalStoragePermissionException(String message) {
            super(message);
        }
    }

    public static class NoExternalStorageMountedException extends Exception {
        public NoExternalStorageMountedException(String message) {
            super(message);
        }
    }

    public static class DirHasNoFreeSpaceException extends Exception {
        public DirHasNoFreeSpaceException(String message) {
            super(message);
        }
    }

    private FileUtil() {
    }

    public static boolean checkFileValid(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.canRead() && file.length() > 0;
    }

    /** Whether the app may use this path: its own folders always, shared storage with the storage permission. */
    public static boolean checkStoragePermission(Context context, String path) {
        if (context == null) {
            return false;
        }
        if (path == null || !path.startsWith(S_SD_ROOT_PATH) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStoragePermission(Context context) {
        return checkStoragePermission(context, S_SD_ROOT_PATH);
    }

    public static boolean checkFileWritePermission(String dir) {
        return checkFileWritePermission(dir, "");
    }

    /** Whether a file of this name could be written in dir (dir or its nearest existing parent must be writable). */
    public static boolean checkFileWritePermission(String dir, String probeName) {
        if (dir == null || probeName == null) {
            return false;
        }
        File d = new File(dir);
        while (d != null && !d.exists()) {
            d = d.getParentFile();
        }
        return d != null && d.isDirectory() && d.canWrite();
    }

    public static boolean isAudioFile(String path) {
        return checkFileValid(path) && FFmpegTool.audioStream(FFmpegTool.probe(path)) != null;
    }

    public static boolean isContainsAudio(String path) {
        return isAudioFile(path);
    }

    public static boolean isValidFileName(String name) {
        return name != null && !name.trim().isEmpty() && name.length() <= 127 && !BAD_NAME.matcher(name).find()
                && !".".equals(name) && !"..".equals(name);
    }

    public static boolean isFileNameAvable(String name) {
        return isValidFileName(name);
    }

    public static boolean isValidProjectId(String id) {
        return id != null && PROJECT_ID.matcher(id).matches();
    }

    public static BufferedOutputStream getBufferedOutputStreamFromFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            SmartLog.e("FileUtil", "mkdirs failed " + parent);
        }
        try {
            return new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            SmartLog.e("FileUtil", "getBufferedOutputStreamFromFile " + e.getMessage());
            return null;
        }
    }

    /** Wraps raw signed little-endian PCM in a WAV (RIFF) header. */
    public static void convertPcm2Wav(String pcmPath, String wavPath, int sampleRate, int channels, int bitDepth) {
        File pcm = new File(pcmPath);
        long dataLength = pcm.length();
        int byteRate = sampleRate * channels * bitDepth / 8;
        try (InputStream in = new FileInputStream(pcm);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            byte[] header = new byte[44];
            System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, header, 0, 4);
            putInt(header, 4, (int) (dataLength + 36));
            System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, header, 8, 8);
            putInt(header, 16, 16);
            header[20] = 1;
            header[22] = (byte) channels;
            putInt(header, 24, sampleRate);
            putInt(header, 28, byteRate);
            header[32] = (byte) (channels * bitDepth / 8);
            header[34] = (byte) bitDepth;
            System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, header, 36, 4);
            putInt(header, 40, (int) dataLength);
            out.write(header);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            SmartLog.e("FileUtil", "convertPcm2Wav " + e.getMessage());
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Deletes a file or a folder with its contents. */
    public static boolean delete(Context context, String path) {
        return delete(context, path, null);
    }

    /** Deletes a file or a folder with its contents, keeping the paths in keep. */
    public static boolean delete(Context context, String path, List<String> keep) {
        return path != null && deleteTree(new File(path), keep);
    }

    private static boolean deleteTree(File file, List<String> keep) {
        if (!file.exists()) {
            return false;
        }
        if (keep != null && keep.contains(file.getPath())) {
            return true;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteTree(child, keep);
            }
        }
        String[] left = file.list();
        return (left != null && left.length > 0) ? ok : file.delete() && ok;
    }

    public static void deleteWithoutToast(Context context, String path) {
        delete(context, path);
    }

    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The app's cache folder, ending with a separator. */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getPath() + File.separator;
    }

    public static String getAudioSeparateStorageDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioSeparation");
        if (!dir.exists() && !dir.mkdirs()) {
            SmartLog.e("FileUtil", "mkdirs failed " + dir);
        }
        return dir.getPath();
    }

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static String getFileExtensionName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        return name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /** The file's name without folder and extension. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        return name.lastIndexOf('.') <= 0 ? name : name.substring(0, name.lastIndexOf('.'));
    }

    public static String getFileFolder(String path) {
        return path == null ? null : new File(path).getParent();
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static void notifyMedia(Context context, String path) {
        if (context != null && path != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    /** Creates (or reuses) dir/name under the app's files folder, checking that freeBytes are free there. */
    public static File createFile(Context context, boolean inner, String dir, String name, long freeBytes)
            throws NoExternalStoragePermissionException, NoExternalStorageMountedException, DirHasNoFreeSpaceException,
            IOException {
        File base;
        if (inner) {
            base = context.getFilesDir();
        } else {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                throw new NoExternalStorageMountedException("external storage is not mounted");
            }
            if (!checkStoragePermission(context, S_SD_ROOT_PATH)) {
                throw new NoExternalStoragePermissionException("no storage permission");
            }
            base = context.getExternalFilesDir(null);
        }
        File folder = new File(base, dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        if (folder.getUsableSpace() < freeBytes) {
            throw new DirHasNoFreeSpaceException("no free space in " + folder);
        }
        File file = new File(folder, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    public static File writeInputStreamToFile(Context context, boolean inner, File file, InputStream in)
            throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public static String readByteDateFromTargetFile(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[(int) raf.length()];
            raf.readFully(data);
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
