/*
 * Extracts the audio track of the video whose path comes in the "type" intent extra into a
 * timestamped .mp3, previews the video in a Jzvd player, and runs HAENoiseReductionFile on the
 * extracted audio. initData starts the FFmpeg extraction and creates noiseReductionFile, and both
 * must be in place before applyNoiseReduction runs. applyNoiseReduction is called from onResult
 * when it reports success. Share results arrive through onActivityResult and an observer on the
 * "WX_CODE_SHARE" LiveDataBus channel. onDestroy releases all Jzvd players and deletes the
 * intermediate audio files.
 */
package com.talritor.noisereduction.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.a_2;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.c_2;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityVideoNoiseReductionBinding;
import com.talritor.noisereduction.utils.LiveDataBus$StickyLiveData;
import com.tencent.mmkv.MMKV;

import util.EventLogger;
import util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.listeners.ActivityCallbacks;
import app.listeners.LiveDataObserverWrapper;

import app.audio.listeners.ShareListener;

import app.ui.ActivityCallbackAdapter;
import app.ui.VideoNoiseReductionLauncher;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;

import share.QqShareClient;

import ad.AdLoader;
import ad.ProcessCallback;

import app.ffmpeg.FfmpegSubscriber;

import app.viewbinding.ResultDispatcher;

public final class VideoNoiseReductionActivity extends BaseActivityKt<ActivityVideoNoiseReductionBinding> implements ProcessCallback {
    /**
     * Static, so the static startActivity helper can delegate to it without an activity instance.
     */
    public static final VideoNoiseReductionLauncher launcher = new VideoNoiseReductionLauncher();
    /**
     * Created at the end of initData; applyNoiseReduction dereferences it, so calling that method
     * before initData would throw.
     */
    public HAENoiseReductionFile noiseReductionFile;
    public String videoPath = "";
    /**
     * The .mp3 that the FFmpeg command in initData writes to; it is the input of noise reduction
     * and is deleted in onDestroy.
     */
    public String sourceAudioPath = "";
    /**
     * Deleted in onDestroy, but only when it is non-empty.
     */
    public String convertedAudioPath = "";
    /**
     * Passed to applyAudioFile as the callback of the noise reduction run.
     */
    public final ActivityCallbacks noiseReductionCallback = new ActivityCallbacks(this, 1);
    /**
     * Receives the results that onActivityResult forwards through QqShareClient.
     */
    public final ShareListener activityResultCallback = new ShareListener(this, 9);

    public final void applyNoiseReduction() {
        showLoading("正在处理中...");
        // The "yyyyMMdd_HHmmss" pattern yields 15 characters (8 date digits, an underscore, 6 time
        // digits), so two runs within the same second produce the same timestamp.
        String fileName = a_2.h(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())), "音频降噪");
        String outputDir = a_2.h(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath(), "/Conver");
        File file = new File(outputDir);
        // mkdirs also creates any missing parent folders; its boolean result is not checked before
        // the output directory is used.
        if (!file.exists()) {
            file.mkdirs();
        }
        HAENoiseReductionFile hAENoiseReductionFile = this.noiseReductionFile;
        String audioPath = this.sourceAudioPath;
        // Reads sourceAudioPath, so the extraction started in initData needs to have finished
        // writing that file for the input to be complete.
        hAENoiseReductionFile.applyAudioFile(audioPath, outputDir, fileName, this.noiseReductionCallback);
    }

    @Override
    public final void onResult(boolean success, String message) {
        // On success, noise reduction starts and the counter stored under
        // "WATCH_TV_VIDEO_NOISEREDUCTIO" goes up by one, e.g. a stored 4 is written back as 5; on
        // failure only a non-null message is logged.
        if (success) {
            applyNoiseReduction();
            Integer watchCount = PreferenceStore.getInteger("WATCH_TV_VIDEO_NOISEREDUCTIO");
            int intValue = watchCount.intValue() + 1;
            Log.i("=======", "WATCH_TV_VIDEO_NOISEREDUCTIO：" + intValue);
            PreferenceStore.putInt(intValue, "WATCH_TV_VIDEO_NOISEREDUCTIO");
        } else if (message != null) {
            Log.e("===video_noisereductio", message);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("===", "requestCode:" + requestCode);
        Log.i("===", "resultCode:" + resultCode);
        QqShareClient.handleActivityResult(requestCode, resultCode, intent, this.activityResultCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static call that stops every Jzvd player, not only this screen's.
        if (((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer != null) {
            Jzvd.releaseAllVideos();
        }
        // Each intermediate file is deleted and then reported to the media store, so the media
        // library does not keep entries for removed files.
        if (!TextUtils.isEmpty(this.sourceAudioPath)) {
            FileUtils.deleteFile(this.sourceAudioPath);
            FileUtils.notifyMediaStore(this, this.sourceAudioPath);
        }
        if (!TextUtils.isEmpty(this.convertedAudioPath)) {
            FileUtils.deleteFile(this.convertedAudioPath);
            FileUtils.notifyMediaStore(this, this.convertedAudioPath);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the current Jzvd player while the activity is in the background; onResume
        // continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public final void initData() {
        // Each setSystemUiVisibility call replaces the whole flag set, so the value from the later
        // call is the one left in effect.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        this.videoPath = getIntent().getStringExtra("type");
        showLoading("视频加载中...");
        // The new .mp3 is named from a "yyMMdd_HHmmss" timestamp (13 characters) plus a fixed
        // suffix; String.valueOf turns a null resolved path into the text "null".
        this.sourceAudioPath = String.valueOf(EventLogger.resolvePath(this,
                FileUtils.createFile(this, ".mp3",
                new SimpleDateFormat("yyMMdd_HHmmss").format(new Date(System.currentTimeMillis()))
                + "视频音频提取")));
        String inputPath = this.videoPath;
        String outputPath = this.sourceAudioPath;
        // Extract the audio track of the video into sourceAudioPath
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");
        rxFFmpegCommandList.add(inputPath);
        // -vn drops the video stream, so only audio reaches the output file, whose format follows
        // its .mp3 extension.
        rxFFmpegCommandList.add("-vn");
        rxFFmpegCommandList.add("-vcodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.append("-preset");
        rxFFmpegCommandList.append("superfast");
        rxFFmpegCommandList.add(outputPath);
        String[] build = rxFFmpegCommandList.build();
        ActivityCallbackAdapter resultHandler = new ActivityCallbackAdapter(this, 2);
        Log.i("====FFmpegUtils", "cmds：" + build);
        // The command runs asynchronously: its outcome goes through FfmpegSubscriber to the
        // ActivityCallbackAdapter, while initData goes on to set up the player.
        RxFFmpegInvoke.getInstance().runCommandRxJava(build).b(new FfmpegSubscriber(1, resultHandler, ""));
        // Setup failures of the player are only printed, so the noise reduction object and the
        // share observer below are still created.
        try {
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.setUp(this.videoPath, "");
            Glide.with(this).load(this.videoPath).into(((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.posterImageView);
            // SAVE_PROGRESS is a static Jzvd flag, so turning it off affects every player in the
            // process.
            Jzvd.SAVE_PROGRESS = false;
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the button in the layout, so it is shrunk to 50 by 2 pixels to limit
            // the space it still takes.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 2);
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.fullscreenButton.setLayoutParams(layoutParams);
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.fullscreenButton.invalidate();
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.progressBar.setProgressDrawable(getDrawable(R.drawable.shape_seekbar_video_player_white));
            ((ActivityVideoNoiseReductionBinding) getBinding()).videoPlayer.progressBar.setThumb(getDrawable(R.drawable.shape_thumb_seekbar_video_player_black));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.noiseReductionFile = new HAENoiseReductionFile();
        // Observed with this activity as lifecycle owner, so values posted under "WX_CODE_SHARE"
        // reach ResultDispatcher only while the activity is alive.
        LiveDataBus$StickyLiveData shareCodeData = LiveDataBus.get("WX_CODE_SHARE");
        ResultDispatcher shareCodeAction = new ResultDispatcher(this, 11);
        shareCodeData.observeSticky(this, new LiveDataObserverWrapper(10, shareCodeAction));
    }

    @Override
    public final void initView() {
        Toolbar toolbar = ((ActivityVideoNoiseReductionBinding) getBinding()).toolbar;
        initToolbar(toolbar, "");
        ((ActivityVideoNoiseReductionBinding) getBinding()).tvTitle.setText("视频降噪");
        MMKV mmkv = PreferenceStore.mmkv;
        boolean showAdvert = mmkv.a("showAdvert");
        // The banner loads only when the stored login status lacks "UserIsVip" (case-sensitive)
        // and showAdvert is true; "UserNotLogin" is passed as the fallback status, which does not
        // contain it.
        if (!StringsKt.contains(PreferenceStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false) && showAdvert) {
            FrameLayout frameLayout = ((ActivityVideoNoiseReductionBinding) getBinding()).viewAd;
            AdLoader.loadBanner(this, this, frameLayout);
        }
    }

    public static final void startActivity(Context context, String path) {
        launcher.startActivity(context, path);
    }

    @Override
    public final void initViewObservable() {
        ((ActivityVideoNoiseReductionBinding) getBinding()).saveVideo.setOnClickListener(new c_2(this, 9));
    }
}
