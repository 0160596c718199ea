// Stand-in for the audio-editor UI kit's playback view model com.huawei.hms.audioeditor.ui.editor.clip.ClipViewModel (the kit can't be had).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

public class ClipViewModel extends AndroidViewModel {
    private final MutableLiveData<HuaweiAudioEditor> editorLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playingLive = new MutableLiveData<>(false);
    private final MutableLiveData<Long> timeLive = new MutableLiveData<>();
    private final MutableLiveData<Long> playbackTimeLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> stateLive = new MutableLiveData<>();

    public ClipViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HuaweiAudioEditor> getEditorLive() {
        return editorLive;
    }

    public void setEditor(HuaweiAudioEditor editor) {
        editorLive.postValue(editor);
    }

    public MutableLiveData<Boolean> getPlayingLive() {
        return playingLive;
    }

    public void setPlaying(boolean playing) {
        playingLive.postValue(playing);
    }

    public MutableLiveData<Long> getTimeLive() {
        return timeLive;
    }

    public void setTime(Long time) {
        timeLive.postValue(time);
    }

    public MutableLiveData<Long> getPlaybackTimeLive() {
        return playbackTimeLive;
    }

    public void setPlaybackTime(long time) {
        playbackTimeLive.postValue(time);
    }

    public MutableLiveData<Boolean> getStateLive() {
        return stateLive;
    }
}
