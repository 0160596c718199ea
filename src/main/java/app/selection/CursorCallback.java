/*
 * Receives a loaded cursor, and a notice when the loader's data is reset.
 */
package app.selection;

import android.database.Cursor;

public interface CursorCallback {

    void onLoadFinished(Cursor cursor);

    void onLoaderReset();
}
