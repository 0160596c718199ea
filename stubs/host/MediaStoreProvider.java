/*
 * Stand-in for the device's media database (the host's MediaStore provider, authority "media"), which
 * Robolectric does not have. The start command and the tests register it for the "media" authority, as the
 * host's part. It keeps the
 * rows the app inserts in an in-memory SQLite table per media kind, answers the app's queries with them, gives
 * each row the file path a device would (`_data`, from RELATIVE_PATH and DISPLAY_NAME under the external
 * storage folder), opens that file for the resolver, and deletes the file with its row. It scans a file as a
 * device's scanner does (MediaScannerConnection and MediaStore.scanFile call it with "scan_file", or a scan
 * broadcast): the row for that path, made in the table its kind belongs to or updated where it stands, gets its
 * size, date and duration from the file.
 */
package host;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] KINDS = {"audio", "video", "images", "file"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String kind : KINDS) {
            // Each kind gets its own table, while a device keeps every item in one files table
            // that the audio, video and images collections only view. So a row inserted through
            // one collection is not seen through another or through MediaStore.Files, and a file
            // found by scan lands only in the table its MIME type picks.
            db.execSQL("CREATE TABLE " + kind + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, relative_path TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, album TEXT, artist TEXT, width INTEGER, height INTEGER, resolution TEXT,"
                    + " bucket_display_name TEXT, is_pending INTEGER DEFAULT 0, volume_name TEXT DEFAULT 'external')");
        }
        // As a device's, it also scans the file that an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast names.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scan(new File(intent.getData().getPath()));
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return true;
    }

    private static String table(Uri uri) {
        for (String segment : uri.getPathSegments()) {
            for (String kind : KINDS) {
                if (kind.equals(segment)) {
                    return kind;
                }
            }
        }
        return "file";
    }

    private static boolean hasId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        if (!hasId(uri)) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    /**
     * No is_pending filter is applied: rows inserted with IS_PENDING 1 come back in every query,
     * while a device leaves pending items out of a plain query.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    /**
     * No MIME check is made: a device rejects a MIME type that doesn't belong to the collection,
     * such as text/plain into images, while here any values go into the table the URI names.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (row.getAsString(MediaStore.MediaColumns.DATA) == null) {
            String relative = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(), relative == null ? defaultFolder(table(uri)) : relative);
            // As on a device, a name already taken in the folder gets " (1)", " (2)", ... before its extension.
            File target = new File(dir, name);
            int dot = name.lastIndexOf('.');
            for (int i = 1; target.exists() || DatabaseUtils.queryNumEntries(db, table(uri), "_data = ?",
                    new String[] {target.getAbsolutePath()}) > 0; i++) {
                target = new File(dir, (dot < 0 ? name : name.substring(0, dot)) + " (" + i + ")" + (dot < 0 ? "" : name.substring(dot)));
            }
            name = target.getName();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            row.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
        }
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        file.getParentFile().mkdirs();
        if (name == null) {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        }
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.exists() ? file.lastModified() / 1000 : now);
        }
        if (!row.containsKey(MediaStore.MediaColumns.SIZE)) {
            row.put(MediaStore.MediaColumns.SIZE, file.length());
        }
        long id = db.insert(table(uri), null, row);
        return ContentUris.withAppendedId(hasId(uri) ? uri.buildUpon().path(uri.getPath().replaceAll("/\\d+$", "")).build() : uri, id);
    }

    private static String defaultFolder(String kind) {
        switch (kind) {
            case "audio":
                return Environment.DIRECTORY_MUSIC;
            case "video":
                return Environment.DIRECTORY_MOVIES;
            case "images":
                return Environment.DIRECTORY_PICTURES;
            default:
                return Environment.DIRECTORY_DOWNLOADS;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        try (Cursor cursor = db.query(table, new String[]{MediaStore.MediaColumns.DATA}, where, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(table, where, selectionArgs);
    }

    /**
     * Only the row changes: a new DISPLAY_NAME or RELATIVE_PATH leaves the file where _data says
     * and _data is not recomputed, while a device moves the file to match.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.SCAN_FILE_CALL.equals(method)) {
            return super.call(method, arg, extras);
        }
        Bundle result = new Bundle();
        result.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
        return result;
    }

    /** The row for the file (a folder: for it, after each file in it), or null once a missing file's rows are gone. */
    private synchronized Uri scan(File file) {
        String path = file.getAbsolutePath();
        String[] args = {path};
        if (!file.exists()) {
            for (String kind : KINDS) {
                db.delete(kind, "_data = ?", args);
            }
            return null;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                scan(child);
            }
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        String name = file.getName();
        String mime = children != null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        String kind = mime == null ? "file" : mime.startsWith("audio/") ? "audio" : mime.startsWith("video/") ? "video"
                : mime.startsWith("image/") ? "images" : "file";
        MediaFileInfo info = "audio".equals(kind) || "video".equals(kind) ? MediaFileInfo.read(path) : null;
        if (info != null) {
            row.put(MediaStore.MediaColumns.DURATION, info.durationMs);
            if (info.video) {
                row.put(MediaStore.MediaColumns.WIDTH, info.width);
                row.put(MediaStore.MediaColumns.HEIGHT, info.height);
            }
        }
        for (String table : KINDS) {
            try (Cursor cursor = db.query(table, new String[] {"_id"}, "_data = ?", args, null, null, null)) {
                if (cursor.moveToFirst()) {
                    db.update(table, row, "_data = ?", args);
                    return ContentUris.withAppendedId(contentUri(table), cursor.getLong(0));
                }
            }
        }
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        if (path.startsWith(storage)) {
            row.put(MediaStore.MediaColumns.RELATIVE_PATH, path.substring(storage.length(), path.length() - name.length()));
        }
        return ContentUris.withAppendedId(contentUri(kind), db.insert(kind, null, row));
    }

    private static Uri contentUri(String kind) {
        return "audio".equals(kind) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : "video".equals(kind) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : "images".equals(kind) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * For a collection URI this gives the MIME type of the table's first row, or null when the
     * table is empty, while a device answers with the collection's vnd.android.cursor.dir type.
     */
    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
