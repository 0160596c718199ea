/*
 * Plays one audio file whose path comes from the launching intent's "INTENT_KER" extra, turning a
 * view while it plays and driving a seek bar through a ticker posted on the activity's handler.
 * loadData relies on initData having set the path and display name, then prepares and starts the
 * MediaPlayer; onPause, onResume and onDestroy pause, restart and release it. Delete and rename
 * arrive through the ConfirmListener and NameCallback callbacks. Both change the file on disk,
 * notify the media store and post on the "REFRESH_AUDIO_LIST" bus so listening screens can reload.
 */
package com.talritor.noisereduction.ui.activity.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityAudioshowBinding;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.HintDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import java.io.File;

import util.EventLogger;
import util.FileUtils;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import app.audio.listeners.AudioPlayCallback;
import app.audio.listeners.SeekBarListener;
import app.audio.listeners.AudioShowClickListener;
import app.audio.listeners.AudioShowLauncher;
import audio.AudioShowDialogFactory;

import app.share2.LiveDataBus;
import app.share2.MediaScanner;

import kotlin.Lazy;

import u.PlaybackTicker;

import app.dialog.click.NameCallback;
import app.dialog.click.ConfirmListener;

import app.task2.ScanCallback;

public final class AudioShowActivity extends BaseActivityKt<ActivityAudioshowBinding> implements ConfirmListener, NameCallback {
    /**
     * Launcher object; the static startActivity below delegates to it, so callers need not reach
     * it through the class.
     */
    public static final AudioShowLauncher Companion = new AudioShowLauncher();
    public ObjectAnimator rotateAnimator;
    public MediaPlayer mediaPlayer;
    public final int unset = -1;
    public String audioName = "";
    public String audioPath = "";
    public Handler handler = new Handler();

    /**
     * Posted once, when playback first starts in loadData; onDestroy removes it from the handler
     * before nulling the handler.
     */
    public final PlaybackTicker progressUpdater = new PlaybackTicker(this, 11);

    /**
     * Each dialog is built on its first getValue() call, and later calls reuse that instance. The
     * factory is told which dialog to build by its index.
     */
    public final Lazy confirmDialog = LazyKt.lazy(new AudioShowDialogFactory(this, 0));
    public final Lazy reNameDialog = LazyKt.lazy(new AudioShowDialogFactory(this, 2));
    public final Lazy hintDialog = LazyKt.lazy(new AudioShowDialogFactory(this, 1));

    public static void startActivity(Context context, String str) {
        Companion.startActivity(context, str);
    }

    @Override
    public void bindListeners() {
        // One listener class serves all four views, told apart by the index passed with it (0 to
        // 3).
        getBinding().viewConfirm.setOnClickListener(new AudioShowClickListener(this, 0));
        getBinding().viewRename.setOnClickListener(new AudioShowClickListener(this, 1));
        getBinding().viewShare.setOnClickListener(new AudioShowClickListener(this, 2));
        getBinding().ivPlay.setOnClickListener(new AudioShowClickListener(this, 3));
        getBinding().prossBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
    }

    @Override
    public void initData() {
        audioPath = String.valueOf(getIntent().getStringExtra("INTENT_KER"));

        // Worked example: "/storage/rec/take1.mp3" gives the last "/" at 12, so the start is 13,
        // and the last "." is at 18, so the name is "take1".
        int lastIndexOf = StringsKt.lastIndexOf(audioPath, "/", StringsKt.getLastIndex(audioPath), false);
        int startIndex = lastIndexOf + 1;
        int endIndex = StringsKt.lastIndexOf(audioPath, ".", StringsKt.getLastIndex(audioPath), false);

        audioName = "";
        // If the path has no "/" or no ".", the title stays empty instead of substring being
        // called with -1.
        if (lastIndexOf != -1 && endIndex != -1) {
            audioName = audioPath.substring(startIndex, endIndex);
        }
        // Going to 359 rather than 360 keeps the last frame from landing on the same angle as the
        // first frame, 0.
        rotateAnimator = ObjectAnimator.ofFloat(getBinding().viewPlay, "rotation", 0f, 359f);
    }

    @Override
    public void loadData() {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0); // Transparent status bar
        /* 设置为黑色字体 */
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Toolbar toolbar = getBinding().toolbar;
        setupToolbar(toolbar, "");
        getBinding().tvTitle.setText(audioName);

        Drawable black = ContextCompat.getDrawable(this, com.talritor.noisereduction.R.drawable.baseline_arrow_back_24);
        if (black != null) {
            black.setColorFilter(ContextCompat.getColor(this, com.talritor.noisereduction.R.color.app_black), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(black);
        }

        // Any failure here, such as a missing file or a bad format, is logged, the player is
        // released and nulled so onPause and onResume skip it, and the screen is closed.
        try {
            Log.i("AudioPlayActivity", "initMediaPlayer()  mAudioUrl=" + audioPath);
            // The player is only built and prepared once. On a later call the existing player is
            // restarted only if it is not already playing, and the progress ticker is not posted
            // again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepare();

                getBinding().prossBar.setProgress(mediaPlayer.getCurrentPosition());
                // The seek bar's range is the track length in milliseconds, as returned by
                // getDuration, so a progress value maps straight onto a seek position.
                getBinding().prossBar.setMax(mediaPlayer.getDuration());

                mediaPlayer.start();
                startRotation();
                handler.post(progressUpdater);
            } else {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }

            mediaPlayer.setOnCompletionListener(new AudioPlayCallback(this, 5));

            mediaPlayer.setLooping(true);

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("AudioPlayActivity", "initMediaPlayer()  Exception=" + e);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            finish();
        }
    }

    /**
     * Does nothing unless the player is already playing, so it must be called after start(). Each
     * turn lasts 5000 ms at a steady speed, and a repeat count of -1 repeats it without end.
     */
    public void startRotation() {
        if (mediaPlayer.isPlaying()) {
            if (rotateAnimator != null) {
                rotateAnimator.setDuration(5000);
            }
            if (rotateAnimator != null) {
                rotateAnimator.setInterpolator(new LinearInterpolator());
            }
            if (rotateAnimator != null) {
                rotateAnimator.setRepeatCount(-1);
            }
            if (rotateAnimator != null) {
                rotateAnimator.setRepeatMode(-1);
            }
            if (rotateAnimator != null) {
                rotateAnimator.start();
            }
        }
    }


    @Override
    public void onConfirm2() {
        // The file is deleted first, then the media store is told about the same path, then the
        // list refresh is posted, and only then does the screen close.
        FileUtils.deleteFile(audioPath);
        FileUtils.notifyMediaStore(this, audioPath);

        LiveDataBus.get("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST");
        finish();
    }

    @Override
    public void onCancel2() {
        ((ConfirmDialog) confirmDialog.getValue()).dismiss();
    }

    @Override
    public void onNameEntered(String name) {
        // The rename is a copy to a newly created file followed by deleting the old one. If the
        // copy throws, the old file is not deleted, audioPath keeps its old value and the failure
        // hint is shown.
        try {
            String path = audioPath;
            String rename = FileUtils.getExtension(path);
            // A dot is put in front of whatever getExtension returns, and the result is handed to
            // createFile as the new file's suffix.
            String rename2 = "." + rename;
            android.net.Uri rename3 = FileUtils.createFile(this, rename2, name);
            String newFile = EventLogger.resolvePath(this, rename3);

            String oldAudioPath = audioPath;
            String absolutePath = String.valueOf(newFile);
            FileUtils.copyFile(oldAudioPath, absolutePath);
            FileUtils.deleteFile(oldAudioPath);
            FileUtils.notifyMediaStore(this, oldAudioPath);

            // From here on, delete and share act on the renamed file. The media scanner is pointed
            // at the new path so it can be indexed.
            audioPath = absolutePath;
            new MediaScanner(this, absolutePath, new ScanCallback(1));
            ((HintDialog) hintDialog.getValue()).showHint("重命名成功！");
            ((ReNameDialog) reNameDialog.getValue()).close();
            // The title takes the extension of the new file, e.g. "new.wav".
            audioName = name + "." + FileUtils.getExtension(absolutePath);
            getBinding().tvTitle.setText(audioName);
            LiveDataBus.get("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST");

        } catch (Exception e) {
            ((HintDialog) hintDialog.getValue()).showHint("重命名失败！请重新命名");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The icon is switched back to play so it matches the paused player. The rotation is
        // paused as well, so it can be resumed rather than restarted.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            getBinding().ivPlay.setImageDrawable(getDrawable(R.mipmap.ic_play));
        }

        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // reset and release free the native player. Nulling the field makes onPause and onResume
        // skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }

        // The ticker is removed before the handler is dropped, so no queued run can follow
        // destruction.
        handler.removeCallbacks(progressUpdater);
        handler = null;
    }
}
