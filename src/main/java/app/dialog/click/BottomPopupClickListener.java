/*
 * Handles taps on the two actions of a BottomPopup shown over a multi-select media list. Index 0
 * only calls the popup's b(); any other index first clears the selection in the host screen and
 * then calls b(). The host is reached through the popup's callback, whose kind says whether it is
 * the audio list (0) or the video list (any other value).
 */
package app.dialog.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;
import com.talritor.noisereduction.view.BottomPopup;
import app.listeners.ActivityCallbacks;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BottomPopupClickListener implements View.OnClickListener {
    public final int index;
    public final BottomPopup popup;

    public BottomPopupClickListener(BottomPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        BottomPopup bottomPopup = this.popup;
        switch (this.index) {
            case 0: {
                int n = BottomPopup.DEFAULT_POSITION;
                bottomPopup.b();
                break;
            }
            default: {
                int n = BottomPopup.DEFAULT_POSITION;
                // Both reads rely on the callback being an ActivityCallbacks whose kind matches
                // the real class of its activity; a mismatch throws ClassCastException, because
                // the activity casts below are unchecked.
                ActivityCallbacks callbacks = (ActivityCallbacks) bottomPopup.callback;
                int kind = callbacks.kind;
                BaseActivityKt activity = callbacks.activity;
                switch (kind) {
                    case 0: {
                        AudioListMultipleActivity audioActivity = (AudioListMultipleActivity) activity;
                        BaseQuickAdapter adapter = audioActivity.audioAdapter;
                        Intrinsics.checkNotNull(adapter);
                        // Clears the select flag on every item, then notifyDataSetChanged redraws
                        // all rows; checkNotNull throws if the adapter has not been set up yet.
                        for (MediaInfo info : (List<MediaInfo>) adapter.getItems()) {
                            info.setSelect(false);
                        }
                        RecyclerView.Adapter adapter1 = audioActivity.audioAdapter;
                        Intrinsics.checkNotNull(adapter1);
                        adapter1.notifyDataSetChanged();
                        // Resets the screen's own selection state so it agrees with the cleared
                        // rows, then sets the count label to its zero text.
                        audioActivity.pendingPosition = -1;
                        audioActivity.selectedMedia.clear();
                        audioActivity.getBinding().tvNumber.setText("0\u4e2a");
                        break;
                    }
                    default: {
                        VideoMultiListActivity videoActivity = (VideoMultiListActivity) activity;
                        BaseQuickAdapter adapter = videoActivity.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        for (MediaInfo info : (List<MediaInfo>) adapter.getItems()) {
                            info.setSelect(false);
                        }
                        RecyclerView.Adapter adapter1 = videoActivity.getAdapter();
                        Intrinsics.checkNotNull(adapter1);
                        adapter1.notifyDataSetChanged();
                        // The video screen keeps its state in filterType and searchResults, so
                        // those are reset here instead.
                        videoActivity.filterType = -1;
                        videoActivity.searchResults.clear();
                        videoActivity.getBinding().tvNumber.setText("0\u4e2a");
                        break;
                    }
                }
                // Called only after the reset in either branch has finished.
                bottomPopup.b();
            }
        }
    }
}
