/*
 * Stand-in for the device's media database (the host's MediaStore provider, authority "media"), which
 * Robolectric does not have. The start command and the tests register it for the "media" authority, as the
 * host's part. It keeps the
 * rows the app inserts in an in-memory SQLite table per media kind, answers the app's queries with them, gives
 * each row the file path a device would (`_data`, from RELATIVE_PATH and DISPLAY_NAME under the external
 * storage folder), opens that file for the resolver, and deletes the file with its row.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] KINDS = {"audio", "video", "images", "file"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String kind : KINDS) {
            db.execSQL("CREATE TABLE " + kind + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, relative_path TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, album TEXT, artist TEXT, width INTEGER, height INTEGER, resolution TEXT,"
                    + " bucket_display_name TEXT, is_pending INTEGER DEFAULT 0, volume_name TEXT DEFAULT 'external')");
        }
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

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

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

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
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

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
