/*
 * Plays the audio file whose path arrives in the "type" intent extra, using a single MediaPlayer
 * held in a field. initData creates, prepares and starts the player. It then sizes the
 * AudioEditView, the two end-time labels and the progress bar from the player's duration. Finally
 * it posts progressUpdater on a main-looper handler so playback progress is refreshed. The scroll,
 * play, seek and save listeners share this activity's player and fields. onPause only pauses the
 * player, while onDestroy releases it and cancels the pending progress update.
 */
package com.talritor.noisereduction.ui.activity.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivitySurroundingSoundBinding;
import com.talritor.noisereduction.view.AudioEditView;
import com.talritor.noisereduction.view.HintDialog;

import kotlin.LazyKt;

import app.listeners.ActivityCallbacks;
import app.listeners.DialogProvider;

import app.audio.listeners.AudioPlayCallback;
import app.audio.listeners.SurroundingSoundClickListener;
import app.audio.listeners.SurroundingSoundStarter;
import app.audio.listeners.SurroundingSoundSeekListener;

import kotlin.Lazy;

import u.PlaybackTicker;

import app.task.TimeFormat;

import app.handler.MessageHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SurroundingSoundActivity extends BaseActivityKt<ActivitySurroundingSoundBinding> {

    /**
     * Shared starter; the static startActivity at the bottom delegates to it.
     */
    public static final SurroundingSoundStarter Companion = new SurroundingSoundStarter();
    public MediaPlayer mediaPlayer;

    public String filePath = "";

    /**
     * Built only on first getValue, so the hint dialog exists only if a data-source error has to
     * be reported.
     */
    public final Lazy hintDialog = LazyKt.lazy(new DialogProvider(this,
            9));

    /**
     * Bound to the main looper, so the progress runnable posted here always runs on the UI thread.
     */
    public final MessageHandler progressHandler;

    public final PlaybackTicker progressUpdater;

    public SurroundingSoundActivity() {
        Looper mainLooper = Looper.getMainLooper();
        this.progressHandler = new MessageHandler(this, mainLooper, 5);
        this.progressUpdater = new PlaybackTicker(this, 13);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then nulls the field, so the next initData builds a fresh
        // player instead of touching a released one.
        if (this.mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            mediaPlayer.stop();
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            mediaPlayer2.release();
            this.mediaPlayer = null;
        }
        // Removes any queued progress tick so it cannot run after the player is gone.
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing keeps the prepared player and its position, so a later start resumes; the button
        // icon is reset to play to match.
        if (this.mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.pause();
            getBinding().viewPlay.setImageResource(R.mipmap.ic_play);
        }
    }

    @Override
    public final void initListeners() {
        // The player button and the save button share SurroundingSoundClickListener, and the two
        // seek bars share SurroundingSoundSeekListener; the second argument selects which action
        // each instance performs.
        getBinding().audioEditView.setOnScrollListener(new ActivityCallbacks(this, 3));
        getBinding().viewPlay.setOnClickListener(new SurroundingSoundClickListener(this, 0));
        getBinding().prossBar.setOnSeekBarChangeListener(new SurroundingSoundSeekListener(this, 1));
        getBinding().saveVideo.setOnClickListener(new SurroundingSoundClickListener(this, 1));
    }

    @Override
    public final void initData() {
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        // setSystemUiVisibility replaces the whole flag set, so this call overrides the 1280 set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(9216);
        this.filePath = getIntent().getStringExtra("type");
        try {
            // Builds and starts a player only when none exists; an existing player is only
            // restarted if it is not already playing.
            if (this.mediaPlayer == null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                this.mediaPlayer = mediaPlayer;
                try {
                    // If the path cannot be set, the error dialog is shown but execution
                    // continues. prepare then throws on a player with no source, and the outer
                    // catch logs it.
                    mediaPlayer.setDataSource(this.filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((HintDialog) hintDialog.getValue()).showMessage("文件错误");
                }
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.prepare();
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer3);
                mediaPlayer3.start();
            } else {
                MediaPlayer mediaPlayer4 = this.mediaPlayer;
                if (!mediaPlayer4.isPlaying()) {
                    MediaPlayer mediaPlayer5 = this.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer5);
                    mediaPlayer5.start();
                }
            }
            MediaPlayer mediaPlayer6 = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer6);
            // Attached in both branches, so a reused player also gets the completion callback.
            mediaPlayer6.setOnCompletionListener(new AudioPlayCallback(this, 7));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AudioEditView audioEditView = getBinding().audioEditView;
        MediaPlayer mediaPlayer7 = this.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer7);
        // getDuration is in milliseconds, so the edit view, the labels and the progress bar all
        // share one millisecond scale.
        audioEditView.setDuration(mediaPlayer7.getDuration());
        getBinding().audioEditView.setThumbWidth(0.0f);
        MediaPlayer mediaPlayer8 = this.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer8);
        long duration = mediaPlayer8.getDuration();
        getBinding().endTime.setText(TimeFormat.formatDuration(duration));
        getBinding().endTime02.setText(TimeFormat.formatDuration(duration));
        ProgressBar prossBar = getBinding().prossBar;
        MediaPlayer mediaPlayer9 = this.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer9);
        // With max equal to the duration, a progress value is directly a playback position in
        // milliseconds.
        prossBar.setMax(mediaPlayer9.getDuration());
        // Clearing before posting leaves at most one pending copy of the ticker when initData runs
        // again; the first tick fires 20 ms later.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.postDelayed(progressUpdater, 20L);
    }

    @Override
    public final void initView() {
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        setupToolbar(toolbar, "");
        getBinding().tvTitle.setText("立体声环绕");
        getBinding().prossStep.setOnSeekBarChangeListener(new SurroundingSoundSeekListener(this, 0));
    }

    public static final void startActivity(Context context, String str) {
        Companion.startActivity(context, str);
    }
}
