/*
 * Converts a local video, whose path arrives in the "INTENT_KER" extra, into another container
 * using FFmpeg through RxFFmpegInvoke. initView reads the source's width and height and fills in
 * the form: a timestamp file name, a resolution, a frame rate of 25 and the source extension as
 * both current and target format. It also starts a Jzvd preview. The lazily built dialogs report
 * back through the implemented callback interfaces, which overwrite the form text and the fileName
 * and targetFormat fields. A successful onResult runs convertVideo. convertVideo reads the form
 * back, builds an FFmpeg command, sets savePath and subscribes a FfmpegSubscriber tagged
 * "VIDEO_TAG_FORMAT" to the run. Shares are handled through onActivityResult and a sticky
 * "WX_CODE_SHARE" observer.
 */
package com.talritor.noisereduction.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.a_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.ActivityVideoFormatBinding;
import com.talritor.noisereduction.utils.LiveDataBus$StickyLiveData;
import com.talritor.noisereduction.view.OtherConfimDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import kotlin.LazyKt;
import util.EventLogger;
import util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.listeners.LiveDataObserverWrapper;

import app.audio.listeners.ShareListener;

import app.ui.VideoFormatClickListener;
import app.ui.VideoFormatNavigator;
import app.ui.FormatDialogFactory;
import app.ui.VideoFormatHolder;

import app.share2.PreferenceStore;
import app.share2.LiveDataBus;

import share.QqShareClient;

import ad.ProcessCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.dialog.click.FormatCallback;
import app.dialog.click.ConfirmCallback;
import app.dialog.click.NameCallback;
import app.dialog.click.BitInputCallback;
import app.dialog.click.FormatSelectListener;

import app.ffmpeg.FfmpegSubscriber;

import app.viewbinding.ResultDispatcher;

public final class VideoFormatActivity extends BaseActivityKt<ActivityVideoFormatBinding> implements NameCallback, ConfirmCallback, FormatSelectListener, BitInputCallback, FormatCallback, ProcessCallback {

    public final Lazy resolutionDialog;

    public final Lazy frameDialog;

    /**
     * Filled from the metadata retriever in initView, or set to the 1280×720 fallback when either
     * value is empty.
     */
    public String videoHeight;
    public String videoWidth;

    public final int requestCode;

    public String videoPath;

    /**
     * Starts as "mp4", but initView overwrites it with the source file's extension;
     * onFormatSelected2 then replaces it with the user's choice.
     */
    public String targetFormat;
    public String fileName;
    /**
     * Clamped to 15..115 by onFormatChosen, but convertVideo reads the frame rate from the
     * videoFrame text, not from this field.
     */
    public int frameRate;

    /**
     * Set by convertVideo just before the FFmpeg run, so it only holds a real path once a
     * conversion has started.
     */
    public String savePath;

    /**
     * Each dialog below is built by FormatDialogFactory only on its first getValue; the integer
     * picks which dialog the factory makes.
     */
    public final Lazy fileNameDialog;

    public final Lazy formatDialog;

    public final Lazy renameDialog;

    public final Lazy confirmDialog;

    public final ArrayList formatList;

    public static final VideoFormatNavigator launcher = new VideoFormatNavigator();
    /**
     * Passed to QqShareClient.handleResult in onActivityResult to receive share results.
     */
    public final ShareListener resultCallback;

    public VideoFormatActivity() {
        this.resolutionDialog = LazyKt.lazy(new FormatDialogFactory(this, 5));
        this.frameDialog = LazyKt.lazy(new FormatDialogFactory(this, 1));
        this.videoWidth = "";
        this.videoHeight = "";
        this.requestCode = -1;
        this.fileName = "";
        this.targetFormat = "mp4";
        this.frameRate = 15;
        this.savePath = "";
        this.fileNameDialog = LazyKt.lazy(new FormatDialogFactory(this, 2));
        this.formatDialog = LazyKt.lazy(new FormatDialogFactory(this, 0));
        this.renameDialog = LazyKt.lazy(new FormatDialogFactory(this, 4));
        this.confirmDialog = LazyKt.lazy(new FormatDialogFactory(this, 3));
        this.formatList = new ArrayList();
        this.resultCallback = new ShareListener(this, 8);
    }

    public final void convertVideo() {
        // The progress text starts at 1%; later updates depend on FfmpegSubscriber and
        // VideoFormatHolder.
        showLoading("正在操作中...1%");
        String[] cmds;
        // AMV and AVI targets use a fixed x264 command written into the app's video folder
        if (Intrinsics.areEqual(this.targetFormat, "amv") || Intrinsics.areEqual(this.targetFormat, "avi")) {
            File externalFilesDir = getExternalFilesDir("video");
            Intrinsics.checkNotNull(externalFilesDir);
            // Writes into the app's external "video" folder as fileName plus a fixed suffix and
            // the target extension. For example, fileName "clip" with target "avi" yields
            // ".../video/clip视频转格式.avi".
            String path = externalFilesDir.getAbsolutePath() + "/" + this.fileName + "视频转格式." + this.targetFormat;
            this.savePath = path;
            String str = this.videoPath;
            Intrinsics.checkNotNullParameter(path, "destPath");
            RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
            rxFFmpegCommandList.add("-i");
            rxFFmpegCommandList.add(str);
            // The container is forced to "avi" for both amv and avi targets; video is re-encoded
            // with libx264 at the superfast preset and audio is stream-copied unchanged.
            rxFFmpegCommandList.add("-f");
            rxFFmpegCommandList.add("avi");
            rxFFmpegCommandList.add("-vcodec");
            rxFFmpegCommandList.add("libx264");
            rxFFmpegCommandList.add("-acodec");
            rxFFmpegCommandList.add("copy");
            rxFFmpegCommandList.add("-preset");
            rxFFmpegCommandList.add("superfast");
            rxFFmpegCommandList.add(path);
            cmds = rxFFmpegCommandList.build();
        } else {
            // Other targets get a file from FileUtils.createFile, named fileName plus the suffix,
            // with the target as extension; EventLogger.resolvePath turns it into the string kept
            // in savePath.
            this.savePath = String.valueOf(EventLogger.resolvePath(this, FileUtils.createFile(this, a_2.y(".", this.targetFormat), this.fileName + "视频转格式")));
            String str = this.videoPath;
            Intrinsics.checkNotNull(str);
            String encoder = FileUtils.getEncoder(str);
            String str2 = this.videoPath;
            Intrinsics.checkNotNull(str2);
            String str3 = this.targetFormat;
            String str4 = this.savePath;
            // Form text "1280*720" becomes "1280:720" here.
            String resolution = StringsKt.replace(getBinding().videoResolution.getText().toString(), "*", ":", false);
            // Parses the frame text shown in the form; a non-numeric value throws
            // NumberFormatException before any command is run.
            int parseInt = Integer.parseInt(getBinding().videoFrame.getText().toString());
            Intrinsics.checkNotNull(encoder);
            cmds = kotlinx.coroutines.y_2.M(str2, str3, str4, resolution, parseInt, encoder);
        }
        Log.i("VideoPlay", "mSavePath22=" + this.savePath);
        VideoFormatHolder videoFormatHolder = new VideoFormatHolder(this);
        String arrays = Arrays.toString(cmds);
        Intrinsics.checkNotNullExpressionValue(arrays, "toString(this)");
        Log.i("FFmpegHelper", "cmds=".concat(arrays));
        // The subscriber is given the holder and the tag "VIDEO_TAG_FORMAT", which route the
        // progress and the result of this run.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmds).b(new FfmpegSubscriber(0, videoFormatHolder, "VIDEO_TAG_FORMAT"));
    }

    @Override
    public final void onFormatChosen(FormatBean formatBean) {
        Intrinsics.checkNotNullParameter(formatBean, "formatBean");
        getBinding().videoFrame.setText(formatBean.getFileName());
        // The chosen name must be an integer string or parseInt throws. Out-of-range values are
        // clamped and written back to the form: "8" becomes 15 and "120" becomes 115, while "30"
        // stays 30.
        int parseInt = Integer.parseInt(formatBean.getFileName());
        this.frameRate = parseInt;
        if (parseInt < 15) {
            this.frameRate = 15;
            getBinding().videoFrame.setText(String.valueOf(this.frameRate));
        }
        if (this.frameRate > 115) {
            this.frameRate = 115;
            getBinding().videoFrame.setText(String.valueOf(this.frameRate));
        }
    }

    @Override
    public final void onFormatSelected2(FormatBean formatBean) {
        Intrinsics.checkNotNullParameter(formatBean, "formatBean");
        this.targetFormat = formatBean.getFileName();
        getBinding().targetFormatText.setText(formatBean.getFileName());
    }

    @Override
    public final void onResult(boolean z, String str) {
        // On success the conversion starts and the stored "WATCH_TV_VIDEO_FORMAT" count is raised
        // by one, for example from 3 to 4 (an absent value counts as 0). On failure only a
        // non-null message is logged.
        if (z) {
            convertVideo();
            Integer intOrZero = PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_FORMAT");
            Intrinsics.checkNotNull(intOrZero);
            int intValue = intOrZero.intValue() + 1;
            Log.i("=======", "WATCH_TV_VIDEO_FORMAT：" + intValue);
            PreferenceStore.putValue(intValue, "WATCH_TV_VIDEO_FORMAT");
            return;
        }
        if (str != null) {
            Log.e("===video_noisereductio", str);
        }
    }

    @Override
    public final void onNameEntered(String str) {
        try {
            getBinding().videoName.setText(str);
            // This name becomes the base of the output file in convertVideo; any exception while
            // updating the form or closing the dialog is swallowed.
            this.fileName = str;
            ((ReNameDialog) this.renameDialog.getValue()).close();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onTextEntered(String str) {
        Intrinsics.checkNotNullParameter(str, "re");
        // Stored only as text; convertVideo later swaps '*' for ':' when building the resolution
        // argument.
        getBinding().videoResolution.setText(str);
    }

    @Override
    public final void onFormatSelected(FormatBean formatBean) {
        Intrinsics.checkNotNullParameter(formatBean, "formatBean");
        getBinding().videoResolution.setText(formatBean.getFileName());
        formatBean.getFileName();
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log.i("===", "requestCode:" + i);
        Log.i("===", "resultCode:" + i2);
        // Forwards every result to QqShareClient with resultCallback, so share responses are
        // handled here whatever request started them.
        QqShareClient.handleResult(i, i2, intent, this.resultCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // The second setSystemUiVisibility call replaces the whole flag set from the first.
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getBinding().videoView != null) {
            // Releases all Jzvd players, not only this screen's videoView.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Jzvd works through static calls, so pause and resume act on its current player rather
        // than on a specific view.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public final void onConfirm() {
        ((OtherConfimDialog) this.confirmDialog.getValue()).dismiss();
    }

    @Override
    public final void onCancel() {
        ((OtherConfimDialog) this.confirmDialog.getValue()).dismiss();
        // Cancelling the confirm dialog closes the whole screen, not just the dialog.
        finish();
    }

    public static final void startActivity(Context context, String str) {
        launcher.startActivity(context, str);
    }

    @Override // com.talritor.noisereduction.base.BaseActivityKt
    public final void initData() {
        this.videoPath = getIntent().getStringExtra("INTENT_KER");
        Log.i("VideoPlayActivity", "onInitData(),mVideoPath=" + this.videoPath);
        // Observes the sticky "WX_CODE_SHARE" channel with this activity as owner;
        // ResultDispatcher receives each value through the wrapper.
        LiveDataBus$StickyLiveData stickyLiveData = LiveDataBus.getSticky("WX_CODE_SHARE");
        ResultDispatcher resultDispatcher = new ResultDispatcher(this, 10);
        stickyLiveData.observeSticky(this, new LiveDataObserverWrapper(9, resultDispatcher));
    }

    @Override // com.talritor.noisereduction.base.BaseActivityKt
    public final void initView() {
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        setupToolbar(toolbar, "");
        // initView runs before initData, which logs the path and observes shares.
        this.videoPath = getIntent().getStringExtra("INTENT_KER");
        getBinding().tvTitle.setText("视频转换");
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this.videoPath);
            // Key 19 is stored as the height and key 18 as the width; any retriever failure leaves
            // both at their earlier values.
            this.videoHeight = mediaMetadataRetriever.extractMetadata(19);
            this.videoWidth = mediaMetadataRetriever.extractMetadata(18);
        } catch (Exception unused) {
        }
        if (StringsKt.equals(this.videoWidth, "", false) || StringsKt.equals(this.videoHeight, "", false)) {
            this.videoWidth = "1280";
            this.videoHeight = "720";
        }
        // The default file name is the current time as yyyyMMdd_HHmmss, so names made in the same
        // second collide.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "strName");
        this.fileName = format;
        getBinding().videoName.setText(this.fileName);
        getBinding().videoResolution.setText(this.videoWidth + "*" + this.videoHeight);
        getBinding().videoFrame.setText("25");
        TextView textView = getBinding().curFormat;
        String str = this.videoPath;
        Intrinsics.checkNotNull(str);
        String str2 = this.videoPath;
        Intrinsics.checkNotNull(str2);
        // The extension is the text after the last '.', for example "/x/a.mp4" gives "mp4". A path
        // without a dot gives index -1 + 1 = 0, so the whole path is shown.
        int lastIndexOf$default = StringsKt.lastIndexOf(str2, ".", StringsKt.getLastIndex(str2), false) + 1;
        String str3 = this.videoPath;
        Intrinsics.checkNotNull(str3);
        String substring = str.substring(lastIndexOf$default, str3.length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView.setText(substring);
        TextView textView2 = getBinding().targetFormatText;
        String str4 = this.videoPath;
        Intrinsics.checkNotNull(str4);
        String str5 = this.videoPath;
        Intrinsics.checkNotNull(str5);
        int lastIndexOf$default2 = StringsKt.lastIndexOf(str5, ".", StringsKt.getLastIndex(str5), false) + 1;
        String str6 = this.videoPath;
        Intrinsics.checkNotNull(str6);
        String substring2 = str4.substring(lastIndexOf$default2, str6.length());
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
        textView2.setText(substring2);
        // The target format starts as the source extension, so converting without picking a format
        // keeps the same container.
        this.targetFormat = getBinding().targetFormatText.getText().toString();
        getBinding().resolutionLay.setOnClickListener(new VideoFormatClickListener(this, 1));
        getBinding().frameLay.setOnClickListener(new VideoFormatClickListener(this, 2));
        getBinding().videoView.setUp(this.videoPath, "");
        Glide.with(this).load(this.videoPath).into(getBinding().videoView.posterImageView);
        // SAVE_PROGRESS is static, so turning it off affects every Jzvd player in the process, not
        // just this one.
        Jzvd.SAVE_PROGRESS = false;
        getBinding().videoView.fullscreenButton.setVisibility(View.INVISIBLE);
        // The fullscreen button is hidden and shrunk to 50×2 pixels, so it takes almost no room in
        // the player's layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 2);
        getBinding().videoView.fullscreenButton.setLayoutParams(layoutParams);
        getBinding().videoView.fullscreenButton.invalidate();
        getBinding().videoView.progressBar.setProgressDrawable(getDrawable(R.drawable.shape_seekbar_video_player_white));
        getBinding().videoView.progressBar.setThumb(getDrawable(R.drawable.shape_thumb_seekbar_video_player_black));
        getBinding().videoView.startVideo();
        getBinding().fileNameLay.setOnClickListener(new VideoFormatClickListener(this, 3));
        getBinding().targetFormatLay.setOnClickListener(new VideoFormatClickListener(this, 4));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24);
        // The back arrow is tinted with the app's black colour and used as the up indicator only
        // if both the drawable and the action bar exist.
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.app_black), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
    }

    @Override // com.talritor.noisereduction.base.BaseActivityKt
    public final void initListeners() {
        // The convert button's listener is the only route into the conversion flow set up here;
        // the remaining form listeners are attached in initView.
        getBinding().immediatelyConvertBtn.setOnClickListener(new VideoFormatClickListener(this, 0));
    }

}
