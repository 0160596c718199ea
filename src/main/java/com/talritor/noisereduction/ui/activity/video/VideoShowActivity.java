/*
 * Plays one video file whose path comes in the "INTENT_KER" extra and lets the user rename or
 * delete it through dialogs. initData derives the display name from the path, loadData sets up the
 * toolbar and starts playback, and playVideo runs again after a rename so the player points at the
 * new file. Rename and delete both notify the media store and post "REFRESH_VIDEO_LIST" on
 * LiveDataBus for its observers. The four dialogs are each built on first use.
 */
package com.talritor.noisereduction.ui.activity.video;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityVideoshowBinding;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.HintDialog;
import com.talritor.noisereduction.view.OtherConfimDialog;
import com.talritor.noisereduction.view.ReNameDialog;
import com.tencent.mmkv.MMKV;

import util.EventLogger;
import util.FileUtils;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import app.ui.VideoShowNavigator;
import app.ui.VideoShowClickListener;
import ui.DialogFactory;

import app.share2.LiveDataBus;
import app.share2.MediaScanner;
import app.share2.PreferenceStore;

import kotlin.Lazy;

import app.dialog.click.ConfirmCallback;
import app.dialog.click.NameCallback;
import app.dialog.click.ConfirmListener;

import app.task2.ScanCallback;

public final class VideoShowActivity extends BaseActivityKt<ActivityVideoshowBinding> implements ConfirmListener, ConfirmCallback, NameCallback {
    public static final VideoShowNavigator launcher = new VideoShowNavigator();
    /**
     * Set in initData and replaced by onNameEntered after a successful rename.
     */
    public String videoPath;
    /**
     * Holds the name without its extension at start, and the name with its extension after a
     * rename.
     */
    public String videoName = "";
    /**
     * Each dialog is built by DialogFactory only on the first getValue call and then reused for
     * the rest of the activity's life.
     */
    public final Lazy confirmDialog = LazyKt.lazy(new DialogFactory(this, 0));
    public final Lazy reNameDialog = LazyKt.lazy(new DialogFactory(this, 3));
    public final Lazy otherConfirmDialog = LazyKt.lazy(new DialogFactory(this, 2));
    public final Lazy hintDialog = LazyKt.lazy(new DialogFactory(this, 1));

    /**
     * Shared by loadData and onNameEntered; calling it again points the player at the current
     * videoPath and starts it from the beginning.
     */
    public final void playVideo() {
        getBinding().videoView.setUp(this.videoPath, "");
        getBinding().videoView.fullscreenButton.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 2);
        getBinding().videoView.fullscreenButton.setLayoutParams(layoutParams);
        getBinding().videoView.fullscreenButton.invalidate();
        Jzvd.SAVE_PROGRESS = false;
        Glide.with(this).load(this.videoPath).into(getBinding().videoView.posterImageView);
        getBinding().videoView.startVideo();
        MMKV mmkv = PreferenceStore.mmkv;
        // Records the path of the video just started under the "isplay" key.
        PreferenceStore.putString(this.videoPath, "isplay");
    }

    @Override
    public final void onNameEntered(String rename) {
        // Read before the try so that the catch block can show the failure message too.
        Lazy hintDialogValue = this.hintDialog;
        try {
            String oldPath = this.videoPath;
            // The new file keeps the old extension: renaming "clip.mp4" to "take2" asks
            // FileUtils.createFile for a "take2" file with ".mp4".
            String newPath = String.valueOf(EventLogger.resolvePath(this, FileUtils.createFile(this, "." + FileUtils.getExtension(oldPath), rename)));
            // Copy runs before delete, so an exception thrown while copying leaves the original
            // file and videoPath as they were and ends in the failure message.
            FileUtils.copyFile(this.videoPath, newPath);
            FileUtils.deleteFile(this.videoPath);
            String removedPath = this.videoPath;
            FileUtils.notifyMediaStore(this, removedPath);
            // videoPath is switched only after the copy and delete, so the playVideo call below
            // loads the new file.
            this.videoPath = newPath;
            new MediaScanner(this, newPath, new ScanCallback(2));
            ((HintDialog) hintDialogValue.getValue()).showMessage("重命名成功！");
            ((ReNameDialog) this.reNameDialog.getValue()).close();
            // The title takes the extension of the new file, e.g. "clip.mp4".
            this.videoName = rename + "." + FileUtils.getExtension(newPath);
            getBinding().tvTitle.setText(this.videoName);
            playVideo();
            LiveDataBus.get("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST");
        } catch (Exception e) {
            ((HintDialog) hintDialogValue.getValue()).showMessage("重命名失败！请重新命名");
        }
    }

    @Override
    public final void onConfirm2() {
        // After deleting there is nothing left to play, so the list is told to refresh and the
        // activity finishes.
        FileUtils.deleteFile(this.videoPath);
        String path = this.videoPath;
        FileUtils.notifyMediaStore(this, path);
        LiveDataBus.get("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST");
        finish();
    }

    @Override
    public final void onCancel2() {
        ((ConfirmDialog) this.confirmDialog.getValue()).dismiss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getBinding().videoView != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public final void onConfirm() {
        ((OtherConfimDialog) this.otherConfirmDialog.getValue()).dismiss();
    }

    @Override
    public final void onCancel() {
        // finish only schedules the activity's end, so the dialog can still be dismissed right
        // after it.
        finish();
        ((OtherConfimDialog) this.otherConfirmDialog.getValue()).dismiss();
    }

    @Override
    public final void initViewObservable() {
        getBinding().viewConfirm.setOnClickListener(new VideoShowClickListener(this, 0));
        getBinding().viewRename.setOnClickListener(new VideoShowClickListener(this, 1));
        getBinding().viewShare.setOnClickListener(new VideoShowClickListener(this, 2));
    }

    @Override
    public final void initData() {
        this.videoPath = getIntent().getStringExtra("INTENT_KER");
        // A "type" extra of "1" hides the bottom bar; any other value, or none, keeps it visible.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            getBinding().rlBottom.setVisibility(View.GONE);
        }
        String path = this.videoPath;
        // For "/sdcard/Movies/clip.mp4" the last slash is at 14 and the last dot at 19, so the
        // name is substring(15, 19), "clip".
        int slashIndex = StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false);
        int dotIndex = StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false);
        String name = "";
        // If the path has no slash or no dot, the name stays empty.
        if (slashIndex != -1 && dotIndex != -1) {
            name = path.substring(slashIndex + 1, dotIndex);
        }
        this.videoName = name;
    }

    @Override
    public final void loadData() {
        // The later setSystemUiVisibility call replaces the flags set by the earlier one.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        Toolbar toolbar = getBinding().toolbar;
        initToolbar(toolbar, "");
        // Uses videoName, so initData has to have run first for the title to show the file name.
        getBinding().tvTitle.setText(this.videoName);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24);
        // ContextCompat.getDrawable may return null, so the arrow is tinted only when it was
        // found.
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.app_black), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
        // Playback starts as soon as the screen is set up.
        playVideo();
    }

    public static final void startActivity(Context context, String path, String type) {
        launcher.startActivity(context, path, type);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
