// Stand-in for the audio-editor UI kit's play-control controller (the kit can't be had): joins the play control bar,
// the editor's playback and the view models.
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class AudioClipsController implements HuaweiAudioEditor.PlayCallback {
    final EditPreviewViewModel editViewModel;

    private final FragmentActivity activity;
    private final DefaultPlayControlView playControlView;
    private final ClipViewModel clipViewModel;
    private HuaweiAudioEditor editor;
    private boolean playing;
    private boolean repeatMode;
    private boolean paused;
    private long startTime;
    private long endTime;
    private long repeatStartTime;
    private long repeatEndTime;

    public AudioClipsController(FragmentActivity activity, DefaultPlayControlView playControlView) {
        this.activity = activity;
        this.playControlView = playControlView;
        ViewModelProvider.AndroidViewModelFactory factory =
            new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        editViewModel = new ViewModelProvider(activity, factory).get(EditPreviewViewModel.class);
        clipViewModel = new ViewModelProvider(activity, factory).get(ClipViewModel.class);
        playControlView.setTimeLine(editViewModel);
        playControlView.setPlayCallback(new PlayControlHandler(this));
        clipViewModel.getEditorLive().observe(activity, new EditorObserver(this));
        clipViewModel.getPlayingLive().observe(activity, new PlayingStateObserver(this));
        clipViewModel.getPlaybackTimeLive().observe(activity, new PlayPositionObserver(this));
        editViewModel.getDurationLive().observe(activity, new PlayTimeObserver(this));
        editViewModel.getRepeatStateLive().observe(activity, new PlaybackStateObserver(this));
        if (clipViewModel.getEditorLive().getValue() == null && HuaweiAudioEditor.getInstance() != null) {
            setEditor(HuaweiAudioEditor.getInstance());
            editor.setPlayCallback(this);
        }
    }

    public AudioClipsActivity getHost() {
        return (AudioClipsActivity) activity;
    }

    /** After an undo or redo of the editor's history: tells the user which step it was. */
    public void restoreState(String label, boolean undo) {
        pausePlayback();
        if (label != null && !label.isEmpty()) {
            ToastHelper.makeText(activity, label).show();
        }
    }

    public AudioClipsActivity getActivity() {
        return (AudioClipsActivity) activity;
    }

    public HuaweiAudioEditor getEditor() {
        return editor;
    }

    public void setEditor(HuaweiAudioEditor editor) {
        this.editor = editor;
    }

    public EditPreviewViewModel getEditPreviewViewModel() {
        return editViewModel;
    }

    public DefaultPlayControlView getPlayControlView() {
        return playControlView;
    }

    public void setPlayingFlag(boolean playing) {
        this.playing = playing;
        clipViewModel.setPlaying(playing);
    }

    public boolean isPlaybackRunning() {
        return playing;
    }

    public void setRepeatMode(boolean repeatMode) {
        this.repeatMode = repeatMode;
    }

    public boolean isRepeatMode() {
        return repeatMode;
    }

    public long getPosition() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime == null ? 0 : startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime == null ? 0 : endTime;
    }

    public void setRepeatStartTime(long repeatStartTime) {
        this.repeatStartTime = repeatStartTime;
    }

    public void setRepeatEndTime(long repeatEndTime) {
        this.repeatEndTime = repeatEndTime;
    }

    public void setPlayPosition(long time) {
        startTime = time;
        if (editor != null) {
            editor.seekTimeLine(time);
        }
        playControlView.setCurrentTime(time);
        clipViewModel.setPlaybackTime(time);
    }

    public void pausePlayback() {
        if (editor != null && playing) {
            editor.pauseTimeLine();
        }
        setPlayingFlag(false);
    }

    public void pause() {
        paused = true;
        pausePlayback();
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        pausePlayback();
        if (editor != null) {
            editor.setPlayCallback(null);
        }
    }

    @Override
    public void onPlayProgress(long timeStamp) {
        startTime = timeStamp;
        clipViewModel.setPlaybackTime(timeStamp);
        // the activity scrolls the lanes along while playing
        clipViewModel.setTime(timeStamp);
    }

    @Override
    public void onPlayFinished() {
        if (repeatMode && editor != null && !paused) {
            editor.playTimeLine(repeatStartTime, repeatEndTime);
            return;
        }
        setPlayingFlag(false);
    }

    @Override
    public void onPlayStopped() {
        setPlayingFlag(false);
    }

    @Override
    public void onPlayFailed() {
        setPlayingFlag(false);
    }
}
