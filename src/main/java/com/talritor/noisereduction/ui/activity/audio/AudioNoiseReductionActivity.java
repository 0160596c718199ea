/*
 * Plays the audio path received under the type extra with a MediaPlayer and mirrors playback
 * through a 20 ms polling loop. loadData prepares and starts the player, the play button toggles
 * it, onPause pauses it and onDestroy releases it. The save button either runs startNoiseReduction
 * directly or, when FeatureFlags locks the tool, opens a CommentDialog. onResult, the
 * ProcessCallback hook, starts the job on success and counts one use. Activity results are
 * forwarded to QqShareClient.
 */
package com.talritor.noisereduction.ui.activity.audio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityAudioNoiseReductionBinding;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.HintDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import ad.AdLoader;
import ad.ProcessCallback;
import app.audio.listeners.SeekBarListener;
import app.audio.listeners.ShareListener;
import app.handler.MessageHandler;
import app.listeners.ActivityCallbacks;
import app.listeners.DialogProvider;
import app.listeners.LiveDataObserverWrapper;
import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import app.task.TimeFormat;
import flags.FeatureFlags;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.viewbinding.ResultDispatcher;
import share.QqShareClient;

/**
 * 音频降噪: plays the chosen audio and writes a denoised WAV of it into Music/Conver through the
 * SDK's HAENoiseReductionFile. The save button runs behind the free-use gate.
 */
public final class AudioNoiseReductionActivity extends BaseActivityKt<ActivityAudioNoiseReductionBinding> implements ProcessCallback {
    /**
     * The static startActivity only forwards to this shared Helper.
     */
    public static final Helper helper = new Helper();
    public MediaPlayer mediaPlayer;
    public String audioPath = "";
    public final Lazy<HintDialog> hintDialog = LazyKt.lazy((Function0<HintDialog>) (Function0) new DialogProvider(this, 6));
    public final ShareListener activityResultListener = new ShareListener(this, 1);
    /**
     * Each message's what carries the current position in ms.
     */
    public final MessageHandler progressHandler = new MessageHandler(this, Looper.getMainLooper(), 3);
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself only while the player is playing, so pausing or
            // reaching the end stops the loop.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                progressHandler.sendEmptyMessage(mediaPlayer.getCurrentPosition());
                progressHandler.postDelayed(this, 20L);
            }
        }
    };

    public static final class Helper {
        public final void startActivity(Context context, String path) {
            // The path travels under the type extra, which loadData reads back.
            context.startActivity(new Intent(context, AudioNoiseReductionActivity.class).putExtra("type", path));
        }
    }

    public static final void startActivity(Context context, String path) {
        helper.startActivity(context, path);
    }

    public final void startNoiseReduction() {
        showProgress("正在处理中...");
        // Names are the local time to the second plus a fixed suffix, so two saves within one
        // second share a name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + "音频降噪";
        String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath() + "/Conver";
        File file = new File(outputDir);
        // Created if missing, since the SDK is given this folder as its output directory.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The outcome of the SDK run comes back through ActivityCallbacks mode 0.
        new HAENoiseReductionFile().applyAudioFile(this.audioPath, outputDir, fileName, new ActivityCallbacks(this, 0));
    }

    @Override
    public final void onResult(boolean success, String message) {
        if (success) {
            startNoiseReduction();
            // The counter uses the same key that CommentDialog is given. An absent value counts as
            // 0, so the first success stores 1.
            int count = PreferenceStore.getIntOrZero("WATCH_TV_AUDIO_NOISE_REDUCTION") + 1;
            Log.i("=======", "WATCH_TV_AUDIO_NOISE_REDUCTION：" + count);
            PreferenceStore.putValue(count, "WATCH_TV_AUDIO_NOISE_REDUCTION");
        } else if (message != null) {
            Log.e("===audio_noisereduction", message);
        }
    }

    @Override
    public final void initView() {
        initToolbar(getBinding().toolbar, "");
        getBinding().tvTitle.setText("音频降噪");
        boolean showAdvert = PreferenceStore.mmkv.a("showAdvert");
        // Any login status containing UserIsVip skips the banner.
        if (!PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin").contains("UserIsVip") && showAdvert) {
            AdLoader.loadBanner(this, this, getBinding().viewAd);
        }
    }

    @Override
    public final void setListeners() {
        // ActivityCallbacks mode 1 serves both as the edit view's scroll listener and as the
        // CommentDialog callback.
        getBinding().audioEditView.setOnScrollListener(new ActivityCallbacks(this, 1));
        getBinding().prossBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        getBinding().viewPlay.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                getBinding().viewPlay.setImageResource(R.mipmap.ic_play);
            } else {
                mediaPlayer.start();
                getBinding().viewPlay.setImageResource(R.mipmap.ic_zt);
                // Removing before posting keeps a single polling loop, even after repeated taps.
                progressHandler.removeCallbacks(progressRunnable);
                progressHandler.postDelayed(progressRunnable, 20L);
            }
        });
        getBinding().saveVideo.setOnClickListener(v -> {
            // A locked tool shows CommentDialog instead of saving.
            if (FeatureFlags.isLocked("AUDIO_TAG_NOISE_REDUCTION")) {
                new CommentDialog(this, "WATCH_TV_AUDIO_NOISE_REDUCTION", new ActivityCallbacks(this, 1)).show();
            } else {
                startNoiseReduction();
            }
        });
    }

    @Override
    public final void loadData() {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        this.audioPath = getIntent().getStringExtra("type");
        try {
            // A failure to open or prepare the file is caught and reported through the lazily
            // built hint dialog.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this.audioPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The completion listener only resets the icon; the polling loop stops by itself
            // because the player is no longer playing.
            mediaPlayer.setOnCompletionListener(mp -> getBinding().viewPlay.setImageResource(R.mipmap.ic_play));
        } catch (Exception e) {
            e.printStackTrace();
            hintDialog.getValue().show("文件错误");
        }
        // The duration in ms sizes the edit view, the end-time label and the seek bar alike, so
        // all three share one scale.
        int duration = mediaPlayer.getDuration();
        getBinding().audioEditView.setDuration(duration);
        getBinding().audioEditView.setThumbWidth(0f);
        getBinding().endTime.setText(TimeFormat.formatDuration(duration));
        getBinding().prossBar.setMax(duration);
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 20L);
        LiveDataBus.get("WX_CODE_SHARE").observeSticky(this, new LiveDataObserverWrapper(3, new ResultDispatcher(this, 3)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its requestCode, is forwarded to QqShareClient with
        // activityResultListener.
        QqShareClient.handleActivityResult(requestCode, resultCode, intent, this.activityResultListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pausing when the screen is left also ends the polling loop, which checks isPlaying.
            mediaPlayer.pause();
            getBinding().viewPlay.setImageResource(R.mipmap.ic_play);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The player is nulled after release, so the play button and the polling runnable,
            // which test for null, leave it alone.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        progressHandler.removeCallbacks(progressRunnable);
    }
}
