/*
 * Queries the MediaStore audio or video table for rows whose DATA path starts with a given folder,
 * and turns each row into a MediaInfo. loadAudio and loadVideo only choose the table. load builds
 * the LIKE filter, runs the query and reads each row by column position in COLUMNS order.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.talritor.noisereduction.bean.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists the MediaStore audio or video rows whose files lie in one folder (the app's output folders). */
public final class MediaScanner {
    /**
     * The order matters because load reads the cursor by index, from 0 for the id to 6 for the
     * MIME type; moving a column here means moving its index there.
     */
    private static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE};

    private MediaScanner() {
    }

    public static List<MediaInfo> loadAudio(Context context, String folder) {
        return load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, folder);
    }

    public static List<MediaInfo> loadVideo(Context context, String folder) {
        return load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, folder);
    }

    private static List<MediaInfo> load(Context context, Uri table, String folder) {
        List<MediaInfo> list = new ArrayList<>();
        String selection = MediaStore.MediaColumns.DATA + " LIKE ?";
        // The pattern "/x/Conver" becomes "/x/Conver/%", so files in subfolders match as well; a %
        // or _ inside folder itself would act as a wildcard.
        String[] args = {folder + "/%"};
        try (Cursor cursor = context.getContentResolver().query(table, COLUMNS, selection, args, null)) {
            // query may return null, and the caller then gets an empty list, just as when no row
            // matches.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                // The two false flags and the MIME type fill MediaInfo's last constructor slots;
                // try-with-resources closes the cursor even if a read throws.
                list.add(new MediaInfo(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.getString(5), false, false, cursor.getString(6)));
            }
        }
        return list;
    }
}
