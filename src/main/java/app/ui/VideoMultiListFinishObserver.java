/*
 * LiveData observer that closes VideoMultiListActivity each time it receives a value. The action
 * only picks between two branches that run the same steps.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMultiListFinishObserver implements Observer {
    public final int action;
    public final VideoMultiListActivity activity;

    public VideoMultiListFinishObserver(VideoMultiListActivity videoMultiListActivity, int i) {
        this.action = i;
        this.activity = videoMultiListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        VideoMultiListActivity videoMultiListActivity = this.activity;
        switch (i) {
            case 0:
                // The value must be a non-null String: another type fails this cast, and null
                // fails the check below, both before finish runs.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(videoMultiListActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                // The string's content is never read, so any non-null string closes the screen.
                videoMultiListActivity.finish();
                return;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(videoMultiListActivity, "this$0");
                Intrinsics.checkNotNullParameter(str2, "it");
                videoMultiListActivity.finish();
                return;
        }
    }
}
