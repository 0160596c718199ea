/*
 * Gives every test the device side it needs. setUp wipes and recreates the storage folder, points
 * the platform's external-storage calls at it, registers a new media provider under the MediaStore
 * authority, makes the shadow player take each file's duration from the file and grants the
 * storage and audio permissions. The two nested shadows answer metadata and frames from the real
 * file on disk, and path turns whatever source the app passed into that file. ffmpeg and ffprobe
 * run as external processes through run, so both must be on the PATH of the machine running the
 * tests. The backend server is started once per JVM and shared, while setUp must run in each test
 * before any screen is built.
 */
package com.talritor.noisereduction;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.server.BackendStandIn;

import host.MediaFileInfo;
import app.share2.LiveDataBus;
import host.MediaStoreProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests, as a device would hold it: the storage folder the app's paths name, the media
 * database (the MediaStore stand-in), the media player and metadata reader answering from the file (MediaFileInfo),
 * the permissions a user grants, the backend stand-in, and ffmpeg/ffprobe to make input files and to check what a
 * job wrote.
 */
public final class TestHost {
    /**
     * Android's primary shared-storage path, recreated on the test machine's own file system, so
     * the tests read and write real files there.
     */
    public static final File STORAGE = new File("/storage/emulated/0");
    /**
     * Started on first use and kept across tests, so every test's app talks to the same server on
     * the same port.
     */
    private static BackendStandIn backend;

    private TestHost() {
    }

    /** Empty storage, a fresh media database, the media player, the storage permissions granted. Call first in each test. */
    public static void setUp() {
        // The app's event bus is static: its channels (sticky values, observers of earlier tests' screens) start
        // empty, as in a new process.
        try {
            // Reads a private static field by reflection; if the field is renamed, setUp fails
            // with an AssertionError instead of leaving old channels in place.
            Field channels = LiveDataBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((Map<?, ?>) channels.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Deleted before it is recreated, so files written by an earlier test cannot show up in a
        // later test's listings.
        deleteTree(STORAGE);
        STORAGE.mkdirs();
        // The storage root and the public-directory lookups both point at the same folder, so
        // paths such as Music/... that the app builds land under STORAGE.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStorageState("mounted");
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        // The volume list the platform reads (Environment.isExternalStorageManager looks at its first entry).
        ShadowEnvironment.addExternalDir(STORAGE.getPath());
        // Building the provider with this authority registers it for MediaStore queries and calls;
        // a new instance in every setUp starts with no rows.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // Every source handed to a MediaPlayer gets its duration from the real file: a 4 s sine
        // reports 4000 ms. The second constructor argument, 0, is the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            MediaFileInfo file = MediaFileInfo.read(path(source));
            // A file MediaFileInfo cannot read gets a duration of 0 along with the scheduled error
            // below.
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(file == null ? 0 : (int) file.durationMs, 0);
            if (file == null) {
                // As a device's player given a file it can't read: an error once it is asked to play.
                media.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
            }
            return media;
        });
        Application app = RuntimeEnvironment.getApplication();
        // Maps the test process's uid to the app's package, so calls that look up the caller's
        // package by uid find the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // MANAGE_EXTERNAL_STORAGE is granted here too, so a screen that checks for all-files
        // access finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Scans the file into the media database, as the host's scanner does for a file put on the device. */
    public static void scan(File file) {
        // Sends the file's path as the call's argument, with no extras, so the media database gets
        // a row for it, which content: Uris and the list screens read.
        RuntimeEnvironment.getApplication().getContentResolver().call(MediaStore.AUTHORITY, MediaStore.SCAN_FILE_CALL,
                file.getPath(), null);
    }

    /**
     * The host's media metadata reader (robolectric.properties names it): answers for any file from the file itself; one
     * it can't read fails as on a device.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class FileMetadataRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Kept from the last setDataSource so the frame methods know which file to hand to ffmpeg;
         * it is null until a source is set.
         */
        private String path;

        @Override
        public void setDataSource(DataSource source) {
            // A readable file registers null as this source's exception, so super.setDataSource
            // below succeeds. An unreadable one registers the error a device reports, which super
            // then throws; that is why it is registered first.
            path = path(source);
            MediaFileInfo file = MediaFileInfo.read(path);
            addException(source, file == null ? new IllegalArgumentException("setDataSource failed: status = 0x80000000")
                    : (RuntimeException) null);
            if (file != null) {
                // Duration is added for every file, but width, height and rotation only for video,
                // so an audio file returns nothing for them.
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(file.durationMs));
                if (file.video) {
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(file.width));
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(file.height));
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(file.rotation));
                }
            }
            super.setDataSource(source);
        }

        /** An open file (Glide's video frames): the file the process's descriptor names. */
        @Override
        @Implementation
        protected void setDataSource(FileDescriptor fd, long offset, long length) {
            try {
                // Reads the descriptor's private int and resolves /proc/self/fd/<n> to the file it
                // names; this needs a host that has /proc, as Linux does.
                Field field = FileDescriptor.class.getDeclaredField("fd");
                field.setAccessible(true);
                // The resolved path goes through the DataSource overload above, so the same
                // metadata and failure rules apply. Offset and length are not used: the whole file
                // is the source.
                setDataSource(DataSource.toDataSource(Files.readSymbolicLink(Path.of("/proc/self/fd/" + field.getInt(fd))).toString()));
            } catch (ReflectiveOperationException | IOException e) {
                // Any failure to resolve the descriptor surfaces as IllegalArgumentException, the
                // same type a bad source raises above.
                throw new IllegalArgumentException(e);
            }
        }

        /** The frame the file shows at that time, decoded by ffmpeg; null where it has none. */
        @Override
        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            try {
                File png = File.createTempFile("frame", ".png");
                // timeUs is in microseconds: a negative value is clamped to 0, and 1500000 becomes
                // 1.5 seconds. With -ss before -i, ffmpeg seeks the input, and -frames:v 1 writes
                // a single frame as a PNG.
                ffmpeg("-ss", String.valueOf(Math.max(0, timeUs) / 1e6), "-i", path, "-frames:v", "1", png.getPath());
                // ffmpeg exiting non-zero throws from run and is caught below as null; if it
                // writes no decodable image, decodeFile returns null.
                Bitmap frame = BitmapFactory.decodeFile(png.getPath());
                png.delete();
                return frame;
            } catch (IOException | InterruptedException e) {
                return null;
            }
        }

        @Override
        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
            Bitmap frame = getFrameAtTime(timeUs, option);
            // Scales to exactly width by height with filtering on; the aspect ratio is not kept.
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
        }
    }

    /** The host's media player (robolectric.properties names it): Robolectric's, keeping the playback speed a device's keeps. */
    @Implements(MediaPlayer.class)
    public static class FilePlayer extends ShadowMediaPlayer {
        /**
         * Starts as default params; nothing in this class reads the value except to hand the same
         * object back.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /** The file a player's or reader's source names: a path, a file: Uri, or a media row's content: Uri. */
    private static String path(DataSource source) {
        String name;
        try {
            // DataSource keeps its string in a private field; reading it by reflection fails with
            // IllegalStateException if the field is renamed.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            name = (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Uri uri = Uri.parse(name);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // A content: Uri is looked up in the media database for its data column; a missing
            // row, or a null cursor, gives null.
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                    new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        return name;
    }

    /** The backend stand-in on a loopback port, with the app's base URL pointed at it. */
    public static synchronized BackendStandIn backend() throws IOException {
        // Port 0 lets the system pick a free port. The server starts only once, but the property
        // is set on every call, and synchronized keeps two callers from starting two servers.
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        System.setProperty("noisereduction.baseUrl", backend.baseUrl());
        return backend;
    }

    /** The tool's picker (audio or video list) with its first row tapped, and the job screen that row opened. */
    public static <T extends Activity> T pick(Class<? extends Activity> picker, String tag, Class<T> type) throws Exception {
        // The picker gets the tool tag as INTENT_KER, the same extra the home tile puts on its
        // intent; setup takes it through to resumed.
        Activity list = Robolectric.buildActivity(picker,
                new Intent(RuntimeEnvironment.getApplication(), picker).putExtra("INTENT_KER", tag)).setup().get();
        RecyclerView rows = list.findViewById(R.id.viewList);
        // Rows fill in later, so the looper is pumped for at most 10000 ms before the first row is
        // tapped.
        idleUntil(() -> rows.getChildCount() > 0, 10000);
        Finger.tap(rows.getChildAt(0));
        // The row tap only records an intent; building the job screen from it here is what
        // actually starts it.
        return Robolectric.buildActivity(type, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until the app's background work (ffmpeg, threads, coroutines) is done or time is up. */
    public static void idleUntil(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Uses the wall clock, not the looper's clock: background threads and ffmpeg processes run
        // in real time while the main looper is idled every 50 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle runs work posted just before done turned true or the time ran out. A done
        // that is always false, as some tests pass, simply waits the whole timeout.
        ShadowLooper.idleMainLooper();
    }

    /** Runs ffmpeg with the given arguments (after -y -loglevel error) and returns the last argument as a file. */
    public static File ffmpeg(String... args) throws IOException, InterruptedException {
        // -y overwrites an existing output, and -loglevel error keeps the captured text down to
        // errors, so a failure message stays short.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        // The output must be the last argument. Its parent folders are made first because ffmpeg
        // does not create them: STORAGE/Music/a.mp3 makes STORAGE/Music.
        File out = new File(args[args.length - 1]);
        out.getParentFile().mkdirs();
        run(cmd);
        return out;
    }

    /** One ffprobe field of the first stream of the given kind ("a" or "v"), or of the format ("format"). */
    public static String probe(File file, String stream, String field) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if ("format".equals(stream)) {
            cmd.addAll(Arrays.asList("-show_entries", "format=" + field));
        } else {
            // For example, probe(out, "a", "channels") selects a:0 and shows stream=channels. The
            // default writer without wrappers or keys then prints only the value, such as 2, and
            // trim drops the newline.
            cmd.addAll(Arrays.asList("-select_streams", stream + ":0", "-show_entries", "stream=" + field));
        }
        cmd.addAll(Arrays.asList("-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()));
        return run(cmd).trim();
    }

    public static double duration(File file) throws IOException, InterruptedException {
        // The container's duration in seconds, parsed from ffprobe's text.
        return Double.parseDouble(probe(file, "format", "duration"));
    }

    private static String run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout so one read drains both, and reading before waitFor keeps
        // the process from blocking on a full pipe.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        // A non-zero exit becomes an IOException carrying the command and everything it printed.
        if (process.waitFor() != 0) {
            throw new IOException(cmd + ": " + out.toString(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void deleteTree(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion; the
        // result of delete is not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
