/*
 * Turns clicks on an audio list screen into one of five actions, chosen by an int fixed when the
 * listener is made: 0 switches the header into search mode, 1 clears the search text or leaves
 * search mode, 2 closes the screen, 3 opens the phone audio file list with the screen's audioTag,
 * and any other value opens the sort dialog. Every piece of state it reads or changes lives on the
 * activity and its view binding.
 */
package app.audio.listeners;

import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.view.SortDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AudioListClickListener implements View.OnClickListener {
    /**
     * Set by whoever creates the listener; 0 to 3 pick fixed actions, and every other value,
     * negatives included, falls to the sort branch.
     */
    public final int type;
    public final AudioListActivity activity;

    public AudioListClickListener(AudioListActivity audioListActivity, int type) {
        this.type = type;
        this.activity = audioListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioListActivity audioListActivity = this.activity;
                // Intrinsics throws a NullPointerException here if the listener was built with a
                // null activity, before any view is touched.
                Intrinsics.checkNotNullParameter(audioListActivity, "this$0");
                // Search mode shows the input and close button and hides the title, search, help and
                // sort controls.
                audioListActivity.getBinding().etSearch.setVisibility(View.VISIBLE);
                audioListActivity.getBinding().btnClose.setVisibility(View.VISIBLE);
                audioListActivity.getBinding().tvTitle.setVisibility(View.GONE);
                audioListActivity.getBinding().btnSearch.setVisibility(View.GONE);
                audioListActivity.getBinding().btnHelp.setVisibility(View.GONE);
                audioListActivity.getBinding().sortImgLay.setVisibility(View.GONE);
                return;
            case 1:
                AudioListActivity audioListActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(audioListActivity2, "this$0");
                CharSequence text = audioListActivity2.getBinding().etSearch.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.etSearch.text");
                // With text present, a press only empties the field and search stays open. A
                // second press on the now empty field brings back the title, search and sort
                // controls, while the help button stays hidden.
                if (text.length() == 0) {
                    audioListActivity2.getBinding().etSearch.setVisibility(View.GONE);
                    audioListActivity2.getBinding().btnClose.setVisibility(View.GONE);
                    audioListActivity2.getBinding().tvTitle.setVisibility(View.VISIBLE);
                    audioListActivity2.getBinding().btnSearch.setVisibility(View.VISIBLE);
                    audioListActivity2.getBinding().btnHelp.setVisibility(View.GONE);
                    audioListActivity2.getBinding().sortImgLay.setVisibility(View.VISIBLE);
                    return;
                }
                audioListActivity2.getBinding().etSearch.setText("");
                return;
            case 2:
                AudioListActivity audioListActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(audioListActivity3, "this$0");
                audioListActivity3.finish();
                return;
            case 3:
                AudioListActivity audioListActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(audioListActivity4, "this$0");
                PhoneAudioFileListActivity.Companion.startActivity(audioListActivity4, audioListActivity4.audioTag);
                return;
            default:
                AudioListActivity audioListActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(audioListActivity5, "this$0");
                // Sorting needs at least one item; with an empty media list, only a short toast
                // appears.
                if (audioListActivity5.mediaList.size() > 0) {
                    SortDialog value = (SortDialog) audioListActivity5.viewModelLazy.getValue();
                    value.show();
                    return;
                }
                Toast.makeText(audioListActivity5, "无作品数据", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
