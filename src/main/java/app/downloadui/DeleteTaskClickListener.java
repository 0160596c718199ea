/*
 * Handles the dialog buttons of a download-task delete activity. One class serves both buttons,
 * and actionType picks the branch. All fields are fixed at construction and only read in onClick.
 * Every path finishes the activity.
 */
package app.downloadui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.yb.h_2;

import app.task4.c_2;

public final class DeleteTaskClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the first branch in onClick; any other value takes the default branch.
     */
    public final int actionType;

    public final int downloadId;

    public final DownloadTaskDeleteActivity activity;

    /**
     * For action 0, this decides whether the task is acted on at all. For other actions, it
     * decides which of two task calls runs.
     */
    public final boolean deleteFiles;

    public final h_2 task;

    public DeleteTaskClickListener(DownloadTaskDeleteActivity activity, boolean deleteFiles, h_2 task, int downloadId, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.deleteFiles = deleteFiles;
        this.task = task;
        this.downloadId = downloadId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.actionType;
        int id = this.downloadId;
        h_2 currentTask = this.task;
        DownloadTaskDeleteActivity uiActive = this.activity;
        boolean confirmed = this.deleteFiles;
        switch (action) {
            case 0:
                // Nothing is done to the task unless deleteFiles is true, but the activity closes
                // either way.
                if (confirmed) {
                    DownloadTaskDeleteActivity.a(uiActive, currentTask, id);
                }
                uiActive.finish();
                return;
            default:
                if (confirmed) {
                    // The task is flagged with eg(true), and its yb() value is passed to t on the
                    // downloader obtained for this activity. A c_2 runnable is posted to the main
                    // looper and runs 100 ms later, after finish() below has already been called.
                    currentTask.eg(true);
                    yb.er(uiActive).t(currentTask.yb());
                    new Handler(Looper.getMainLooper()).postDelayed(new c_2(this, 24), 100L);
                } else {
                    DownloadTaskDeleteActivity.a(uiActive, currentTask, id);
                }
                uiActive.finish();
                return;
        }
    }
}
