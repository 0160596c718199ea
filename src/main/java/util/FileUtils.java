/*
 * Creates, inspects, copies and deletes the media files the app writes and reads. createFile sorts
 * a suffix into audio or video by the AUDIO list and inserts a MediaStore row. It uses
 * RELATIVE_PATH from Android 10 on and an absolute DATA path before that. notifyMediaStore brings
 * MediaStore back in step after a file changes on disk. The metadata readers open a
 * MediaMetadataRetriever or MediaExtractor on each call, swallow read failures and always release
 * it, so an unreadable file gives zeros or defaults instead of an exception.
 */
package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.talritor.noisereduction.bean.LocalVideoBean;
import com.talritor.noisereduction.bean.MediaInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The app's outputs and media files: outputs are MediaStore rows under Music/Conver (audio) or DCIM/Conver (video). */
public final class FileUtils {
    /**
     * The subfolder name used under both Music and DCIM.
     */
    public static final String FOLDER = "Conver";
    /**
     * Lower-case extensions without the dot; createFile lowers the suffix before the lookup, so
     * "MP3" counts as audio.
     */
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "wma", "amr",
            "ac3", "mp2", "opus", "ape", "aiff", "m4r", "mka");

    private FileUtils() {
    }

    /** A new output named after its label, a video (.mp4). */
    public static Uri createFile(Context context, String name) {
        // Every name gets the .mp4 suffix here, so it always goes into the video table under DCIM.
        return createFile(context, ".mp4", name);
    }

    /** Inserts a MediaStore row for name + suffix under Music/Conver (audio suffix) or DCIM/Conver and returns its Uri. */
    public static Uri createFile(Context context, String suffix, String name) {
        // suffix may come with or without the dot, so ".wav" and "wav" both give ext "wav".
        // displayName uses suffix as given, so "wav" produces a name without a dot.
        String ext = suffix.startsWith(".") ? suffix.substring(1) : suffix;
        boolean audio = AUDIO.contains(ext.toLowerCase(Locale.ROOT));
        String dir = audio ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DCIM;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        if (mime == null) {
            // An extension MimeTypeMap does not know gets a type built from it, e.g. ext "mka"
            // without a mapping becomes "audio/mka".
            mime = (audio ? "audio/" : "video/") + ext;
        }
        String displayName = name + suffix;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // From Android 10 the provider places the file by RELATIVE_PATH; before that, the folder
        // is made here and the full path goes into DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir + "/" + FOLDER);
        } else {
            File folder = new File(Environment.getExternalStoragePublicDirectory(dir), FOLDER);
            folder.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(folder, displayName).getAbsolutePath());
        }
        Uri table = audio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // insert may return null, and the caller receives it unchanged.
        return context.getContentResolver().insert(table, values);
    }

    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder, so "/a.b/c" gives "" while
        // "/a/c.tar.gz" gives "gz"; a trailing dot gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    public static void copyFile(String from, String to) throws IOException {
        // The parent folders of to are made first. An existing target is overwritten, and a
        // missing from throws FileNotFoundException.
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            // Copying goes in 8 KB chunks until read returns -1, and both streams close even when
            // a write fails.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        File file = path == null ? null : new File(path);
        // The result is false for null, a missing file or a failed delete; && stops before delete
        // when the file is absent.
        return file != null && file.exists() && file.delete();
    }

    /** Brings MediaStore in line with the file: a missing file's rows are removed, an existing one is scanned. */
    public static void notifyMediaStore(Context context, String path) {
        if (path == null) {
            return;
        }
        if (new File(path).exists()) {
            // The scan runs asynchronously with no callback, so the row may change after this
            // returns.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        String[] args = {path};
        // The path may be audio or video, so both tables drop the rows whose DATA equals it
        // exactly.
        resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
    }

    /** Path, size, time (s), duration (ms) and name of a media file. */
    public static MediaInfo getMediaInfo(String path) {
        File file = new File(path);
        long duration = 0L;
        String mime = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration comes as text in milliseconds. Non-numeric text throws
            // NumberFormatException, which is a RuntimeException and is caught below, so duration
            // and the MIME type both keep their defaults.
            duration = value == null ? 0L : Long.parseLong(value);
            String type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            mime = type == null ? "" : type;
        } catch (RuntimeException e) {
            // not a readable media file: duration stays 0
        } finally {
            try {
                // release is declared to throw IOException on newer API levels, hence this catch;
                // a failure here is dropped.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        // File facts come from the file itself even when it is not media. lastModified in ms is
        // divided by 1000 for seconds, so 5500 becomes 5. The id is 0 because no MediaStore row is
        // involved.
        return new MediaInfo(0L, path, file.lastModified() / 1000, file.length(), duration, file.getName(),
                false, false, mime);
    }

    /** Size, duration (ms), frame size, bit rate, frame rate and cover frame of a local video. */
    public static LocalVideoBean getLocalVideo(String path) {
        LocalVideoBean bean = new LocalVideoBean();
        bean.src_path = path;
        // File.length returns 0 for a missing file instead of throwing.
        bean.fileSize = new File(path).length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Each value goes through parse, so a missing key becomes 0 and "29.97" is cut to 29.
            bean.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            bean.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            bean.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bean.bitrate = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // fps stays 0 when the file carries no capture frame rate.
            bean.fps = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE));
            // getFrameAtTime may return null, and that is stored as it is.
            bean.coverImage = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // not a readable video: the fields stay 0
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return bean;
    }

    private static long parse(String value) {
        try {
            // Going through double accepts both integer and decimal text; the cast drops the
            // fraction and clamps values beyond the long range.
            return value == null ? 0L : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** FFmpeg video encoder for the video stream of a file: H.265 stays H.265, MPEG-4 Part 2 stays mpeg4, else libx264. */
    public static String getEncoder(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // Tracks are checked in file order and the first HEVC or MPEG-4 track decides, so
            // audio tracks never match and H.264 video falls through to libx264.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mime)) {
                    return "libx265";
                }
                if (MediaFormat.MIMETYPE_VIDEO_MPEG4.equals(mime)) {
                    return "mpeg4";
                }
            }
        } catch (IOException | RuntimeException e) {
            // unreadable: the default encoder
        } finally {
            // The extractor is released on every path, including the early returns inside the
            // loop.
            extractor.release();
        }
        return "libx264";
    }
}
