/*
 * Runs when a batch audio extraction completes. It hides the loading overlay, posts refresh events
 * for the audio and video conversion lists, bumps a persisted usage counter and then launches a
 * follow-up coroutine. The kind number only chooses that coroutine: 0 launches
 * ExtractSuccessViewLambda, and any other value launches ExtractSuccessListLambda.
 */
package app.ui;

import android.util.Log;

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import app.callbacks.OnFinishListener;

public final class BatchExtractCallback implements OnFinishListener {
    public final int kind;
    public final VideoBatchExtractAudioActivity activity;

    @Override
    public final void onFinish() {
        switch (this.kind) {
            default: {
                this.activity.dismissLoading();
                // Bus keys are matched as exact strings, including the leading space in the first
                // key, so subscribers must use the identical text.
                LiveDataBus.get(" REFRESH_AUDIO_CONVER").postValue(" REFRESH_AUDIO_CONVER");
                LiveDataBus.get("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
                // Reads, increments and stores the same preference key, so a stored 2 becomes 3.
                // The batch extract click listener passes this key string to
                // FeatureFlags.needsUnlock.
                Integer n = PreferenceStore.getInt("VIDEO_TAG_EXTRACTAUDIO_BATCH");
                n = n + 1;
                Log.i("=======", "VIDEO_TAG_EXTRACTAUDIO_BATCH：" + n);
                PreferenceStore.putInt(n, "VIDEO_TAG_EXTRACTAUDIO_BATCH");
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine runs on a new scope bound to the main dispatcher, so its work
                // happens on the UI thread.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExtractSuccessListLambda(this.activity, null));
                return;
            }
            case 0: 
        }
        // Kind 0 repeats the same steps and differs only in the coroutine it launches.
        this.activity.dismissLoading();
        LiveDataBus.get(" REFRESH_AUDIO_CONVER").postValue(" REFRESH_AUDIO_CONVER");
        LiveDataBus.get("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
        Integer n = PreferenceStore.getInt("VIDEO_TAG_EXTRACTAUDIO_BATCH");
        n = n + 1;
        Log.i("=======", "VIDEO_TAG_EXTRACTAUDIO_BATCH：" + n);
        PreferenceStore.putInt(n, "VIDEO_TAG_EXTRACTAUDIO_BATCH");
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExtractSuccessViewLambda(this.activity, null));
    }

    public BatchExtractCallback(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int n) {
        this.kind = n;
        this.activity = videoBatchExtractAudioActivity;
    }
}
