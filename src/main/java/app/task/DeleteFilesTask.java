/*
 * Either file list activity supplies its list, adapter and sort mode at construction. The paths
 * are deleted in the background. Then, on the main thread, the matching rows are removed and the
 * callback gets the saved sort mode. The sort mode is captured when the task is built, so a change
 * made during deletion is not used.
 */
package app.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.talritor.noisereduction.bean.MultipleItem;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.adapter.FileAdapter02;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActivityCallbacks;
import util.FileUtils;

/**
 * Deletes the checked files of a phone file list off the main thread and tells the media store, then drops their rows
 * and has the list sorted again in its current order.
 */
public final class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
    private final Activity activity;
    private final List<MultipleItem> items;
    private final FileAdapter02 adapter;
    private final int sortMode;
    private final ArrayList<String> paths;
    private final ActivityCallbacks callback;

    public DeleteFilesTask(PhoneAudioFileListActivity activity, ArrayList<String> paths, ActivityCallbacks callback) {
        // The list and adapter are the activity's own objects, so removing rows later changes the
        // activity's list directly.
        this(activity, activity.fileList, activity.fileAdapter, activity.sortMode, paths, callback);
    }

    public DeleteFilesTask(PhoneVideoFileListActivity activity, ArrayList<String> paths, ActivityCallbacks callback) {
        this(activity, activity.fileList, activity.fileAdapter, activity.sortMode, paths, callback);
    }

    private DeleteFilesTask(Activity activity, List<MultipleItem> items, FileAdapter02 adapter, int sortMode,
            ArrayList<String> paths, ActivityCallbacks callback) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.sortMode = sortMode;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (String path : paths) {
            FileUtils.deleteFile(path);
            // The result of deleteFile is not checked, so every path is reported to the media
            // store.
            FileUtils.notifyMediaStore(activity, path);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Rows are matched by file path, so a row is removed even if deleting its file failed.
        // Rows without data are kept.
        items.removeIf(item -> item.getData() != null && paths.contains(item.getData().getFilePath()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        callback.onSortChanged(sortMode);
    }
}
