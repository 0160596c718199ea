/*
 * Single LiveData observer class that picks its action from an int kind fixed at construction, and
 * casts both its target and the emitted value to the types that kind expects. Kinds 0 to 2 forward
 * to static helpers on editor types. Kinds 3 to 6 and any unlisted value finish the target
 * activity. Kind 7 loads a newly chosen audio file into VideoAddAudioActivity. Pairing a kind with
 * the wrong target or value type fails with ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;

import kotlin.text.StringsKt;

import app.listeners.PhoneVideoFileListNavigator;


import app.ui.VideoAddAudioLauncher;
import app.ui.VideoListNavigator;

public final class DispatchObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value other than 0 to 7 falls through to the default
     * branch, which expects a VideoListActivity target.
     */
    public final int kind;
    public final Object target;

    public DispatchObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // failures from MediaPlayer reach the caller without a throws clause.
        try {
            switch (this.kind) {
                case 0:
                    BaseEditFragment.updateSelectedTime((BaseEditFragment) this.target, (Long) obj);
                    return;
                case 1:
                    MLTimelineView.updateSelectedIndexFrom((MLTimelineView) this.target, (Integer) obj);
                    return;
                case 2:
                    TrackViewFrameLayout.forwardLongPressState((TrackViewFrameLayout) this.target, (String) obj);
                    return;
                case 3:
                    PhoneAudioFileListActivity phoneAudioFileListActivity = (PhoneAudioFileListActivity) this.target;
                    phoneAudioFileListActivity.finish();
                    return;
                case 4:
                    PhoneVideoFileListNavigator phoneVideoFileListNavigator = PhoneVideoFileListActivity.Companion;
                    PhoneVideoFileListActivity phoneVideoFileListActivity = (PhoneVideoFileListActivity) this.target;
                    phoneVideoFileListActivity.finish();
                    return;
                case 5:
                    final AudioListActivity audioListActivity = (AudioListActivity) this.target;
                    audioListActivity.finish();
                    return;
                case 6:
                    AudioListMultipleActivity audioListMultipleActivity = (AudioListMultipleActivity) this.target;
                    audioListMultipleActivity.finish();
                    return;
                case 7:
                    VideoAddAudioActivity videoAddAudioActivity = (VideoAddAudioActivity) this.target;
                    String path = (String) obj;
                    videoAddAudioActivity.audioPath = path;
                    TextView textView = videoAddAudioActivity.getBinding().tvAudioName;
                    // Both searches scan backward from the last character. For example,
                    // '/music/song.mp3' gives a slash at 6 and a dot at 11, so the label becomes
                    // 'song.mp3'.
                    int slashIndex = StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false);
                    int dotIndex = StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false);
                    String fileName = "";
                    // The name keeps its extension. If the path lacks either a slash or a dot, the
                    // label is left empty, although the player is still loaded.
                    if (slashIndex != -1 && dotIndex != -1) {
                        fileName = path.substring(slashIndex + 1);
                    }
                    textView.setText(fileName);
                    MediaPlayer mediaPlayer = videoAddAudioActivity.player;
                    // Reset returns the player to its idle state so that setDataSource can be
                    // called again; prepare then loads the file synchronously on the calling
                    // thread.
                    mediaPlayer.reset();
                    MediaPlayer mediaPlayer2 = videoAddAudioActivity.player;
                    mediaPlayer2.setDataSource(videoAddAudioActivity.audioPath);
                    MediaPlayer mediaPlayer3 = videoAddAudioActivity.player;
                    mediaPlayer3.prepare();
                    MediaPlayer mediaPlayer4 = videoAddAudioActivity.player;
                    mediaPlayer4.setLooping(true);
                    // Shows both volume controls with their bars at 100, and sets both stored
                    // volumes to 1.0.
                    videoAddAudioActivity.getBinding().viewAudioVol.setVisibility(View.VISIBLE);
                    videoAddAudioActivity.getBinding().viewVideoVol.setVisibility(View.VISIBLE);
                    videoAddAudioActivity.getBinding().prossStep.setProgress(100);
                    videoAddAudioActivity.getBinding().prossStepVideo.setProgress(100);
                    videoAddAudioActivity.audioVolume = 1.0f;
                    videoAddAudioActivity.videoVolume = 1.0f;
                    return;
                default:
                    VideoListActivity videoListActivity = (VideoListActivity) this.target;
                    videoListActivity.finish();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from MediaPlayer) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable escapes
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
