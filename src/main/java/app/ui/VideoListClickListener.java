/*
 * Handles clicks on the video list screen, with one instance per button chosen by an action
 * number. Action 0 opens the sort dialog when the list has items and shows a toast otherwise.
 * Action 1 opens the search bar. Action 2 clears the search text or, if it is already empty,
 * closes the bar. Action 3 finishes the activity, and any other action opens
 * PhoneVideoFileListActivity with the current search keyword.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.view.SortDialog;

public final class VideoListClickListener implements View.OnClickListener {
    public final int _action;
    public final VideoListActivity _activity;

    public VideoListClickListener(VideoListActivity videoListActivity, int action) {
        this._action = action;
        this._activity = videoListActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this._action;
        VideoListActivity videoListActivity = this._activity;
        switch (action) {
            case 0: {
                // An empty list has nothing to sort, so a short toast is shown in place of the
                // dialog.
                if (videoListActivity.list.size() <= 0) {
                    Toast.makeText(videoListActivity, "无作品数据", Toast.LENGTH_SHORT).show();
                } else {
                    ((SortDialog) videoListActivity.sortDialog.getValue()).show();
                }
                break;
            }
            case 1: {
                // Opening search shows the field and its close button and hides the title, search,
                // help and sort controls; case 2 reverses this.
                videoListActivity.getBinding().etSearch.setVisibility(View.VISIBLE);
                videoListActivity.getBinding().btnClose.setVisibility(View.VISIBLE);
                videoListActivity.getBinding().tvTitle.setVisibility(View.GONE);
                videoListActivity.getBinding().btnSearch.setVisibility(View.GONE);
                videoListActivity.getBinding().btnHelp.setVisibility(View.GONE);
                videoListActivity.getBinding().sortImgLay.setVisibility(View.GONE);
                break;
            }
            case 2: {
                CharSequence text = videoListActivity.getBinding().etSearch.getText();
                // An empty search closes the search bar, otherwise the text is cleared
                if (text.length() == 0) {
                    videoListActivity.getBinding().etSearch.setVisibility(View.GONE);
                    videoListActivity.getBinding().btnClose.setVisibility(View.GONE);
                    videoListActivity.getBinding().tvTitle.setVisibility(View.VISIBLE);
                    videoListActivity.getBinding().btnSearch.setVisibility(View.VISIBLE);
                    // Help stays hidden in both states, while the other controls come back.
                    videoListActivity.getBinding().btnHelp.setVisibility(View.GONE);
                    videoListActivity.getBinding().sortImgLay.setVisibility(View.VISIBLE);
                } else {
                    videoListActivity.getBinding().etSearch.setText("");
                }
                break;
            }
            case 3: {
                videoListActivity.finish();
                break;
            }
            default: {
                // This branch catches every action outside 0 to 3 and passes on the keyword the
                // activity currently holds.
                PhoneVideoFileListActivity.Companion.startActivity(videoListActivity, videoListActivity.searchKeyword);
                break;
            }
        }
    }
}
