/*
 * Plays the video whose path comes in the "type" intent extra in a Jzvd player that starts at
 * once, with a seek bar handled by SeekBarListener and a save button handled by a click listener.
 * initData sets up and starts the player and decides on a banner ad, and initView sets the
 * toolbar, title and seek bar listener. Lifecycle methods pause, resume and release the players.
 */
package com.talritor.noisereduction.ui.activity.video;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.c_2;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityVideoStepBinding;
import com.tencent.mmkv.MMKV;

import kotlin.text.StringsKt;

import app.ui.VideoStepNavigator;

import app.share2.PreferenceStore;

import ad.AdLoader;

import app.audio.listeners.SeekBarListener;

public final class VideoStepActivity extends BaseActivityKt<ActivityVideoStepBinding> {
    public static final VideoStepNavigator launcher = new VideoStepNavigator();
    public String videoPath = "";
    /**
     * Starts at 1.0f.
     */
    public float playbackSpeed = 1.0f;

    public static final void startActivity(Context context, String path) {
        launcher.startActivity(context, path);
    }

    @Override
    public final void initData() {
        // The later setSystemUiVisibility call replaces the flags set by this one.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        Window window = getWindow();
        window.setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        // The video path is read from the extra keyed "type"; it is null when the extra is
        // missing.
        this.videoPath = getIntent().getStringExtra("type");
        // Player errors are only printed, so the banner check below still runs.
        try {
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.setUp(this.videoPath, "");
            Glide.with(this).load(this.videoPath).into(((ActivityVideoStepBinding) getBinding()).videoPlayer.posterImageView);
            // SAVE_PROGRESS is static, so this setting applies to every Jzvd player in the
            // process.
            Jzvd.SAVE_PROGRESS = false;
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the button in the layout, so it is shrunk to 50 by 2 pixels to limit
            // its space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 2);
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.fullscreenButton.setLayoutParams(layoutParams);
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.fullscreenButton.invalidate();
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.progressBar.setProgressDrawable(getDrawable(R.drawable.shape_seekbar_video_player_white));
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.progressBar.setThumb(getDrawable(R.drawable.shape_thumb_seekbar_video_player_black));
            ((ActivityVideoStepBinding) getBinding()).videoPlayer.startVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MMKV mmkv = PreferenceStore.mmkv;
        boolean showAdvert = mmkv.a("showAdvert");
        // The banner loads only for a login status lacking "UserIsVip", with "UserNotLogin" as the
        // fallback, and only when showAdvert is true.
        if (!StringsKt.contains(PreferenceStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false) && showAdvert) {
            FrameLayout frameLayout = ((ActivityVideoStepBinding) getBinding()).viewAd;
            AdLoader.loadBanner(this, this, frameLayout);
        }
    }

    @Override
    public final void initView() {
        Toolbar toolbar = ((ActivityVideoStepBinding) getBinding()).toolbar;
        initToolbar(toolbar, "");
        ((ActivityVideoStepBinding) getBinding()).tvTitle.setText("视频变速");
        ((ActivityVideoStepBinding) getBinding()).prossStep.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
    }

    @Override
    public final void initViewObservable() {
        ((ActivityVideoStepBinding) getBinding()).saveVideo.setOnClickListener(new c_2(this, 10));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseAllVideos stops every Jzvd player, not just this screen's.
        if (((ActivityVideoStepBinding) getBinding()).videoPlayer != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the current player in the background; onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
