/*
 * Builds a stereo pair from two audio paths passed in the "type" string-list extra. Each side has
 * its own MediaPlayer, waveform view, volume seek bar, progress ticker and handler. A third player
 * is loaded with whichever file is longer, and its duration sets the main seek bar and end time.
 * initData selects the longer file and prepares that player and then both side players;
 * bindListeners attaches indexed listener classes to the play, swap, save, seek and radio
 * controls. onPause pauses all three players and resets their icons, while onDestroy releases them
 * and removes each ticker from its handler.
 */
package com.talritor.noisereduction.ui.activity.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityStereoSynthesisBinding;
import com.talritor.noisereduction.view.HintDialog;

import kotlin.LazyKt;
import util.FileUtils;

import java.util.ArrayList;

import app.listeners.DialogProvider;
import app.listeners.HomeTabCheckListener;

import app.audio.listeners.StereoCompletionListener;
import app.audio.listeners.StereoSynthesisClickHandler;
import app.audio.listeners.StereoSynthesisLauncher;
import app.audio.listeners.StereoHandler;
import app.audio.listeners.StereoSeekBarListener;
import app.audio.listeners.StereoSynthesisSeekListener;
import app.audio.listeners.PlaybackProgressTask;

import kotlin.Lazy;

import app.task.TimeFormat;

public final class StereoSynthesisActivity extends BaseActivityKt<ActivityStereoSynthesisBinding> {
    public static final StereoSynthesisLauncher Companion = new StereoSynthesisLauncher();
    public final Lazy hintDialog = LazyKt.lazy(new DialogProvider(this, 8));
    public final Handler handler = new Handler();

    public MediaPlayer leftPlayer;
    public MediaPlayer rightPlayer;
    public MediaPlayer mergedPlayer;
    public String leftPath = "";
    public String rightPath = "";
    /**
     * Holds leftPath or rightPath, whichever has the longer duration; it feeds mergedPlayer.
     */
    public String longerPath = "";
    public ArrayList<String> audioPaths = new ArrayList<>();
    public int activeTrack;
    public float leftVolume = 1.0f;
    public float rightVolume = 1.0f;
    public boolean playing;

    /**
     * Each ticker pairs with one handler: left with leftProgressHandler, right with
     * rightProgressHandler, and merged with handler. onDestroy removes them in those same pairs.
     */
    public final PlaybackProgressTask leftTicker = new PlaybackProgressTask(this, 1);
    public final PlaybackProgressTask rightTicker = new PlaybackProgressTask(this, 2);
    public final PlaybackProgressTask mergedTicker = new PlaybackProgressTask(this, 0);
    /**
     * Both side handlers run on the main looper, so their ticks can update views directly.
     */
    public final StereoHandler leftProgressHandler = new StereoHandler(this, Looper.getMainLooper(), 0);
    public final StereoHandler rightProgressHandler = new StereoHandler(this, Looper.getMainLooper(), 1);

    public static void startActivity(Context context, ArrayList<String> arrayList) {
        Companion.startActivity(context, arrayList);
    }

    /**
     * The player is created and prepared once, but the completion listener and the duration-based
     * view setup run on every call. A bad data source shows the hint, and any later failure, such
     * as from prepare, is only printed by the outer catch.
     */
    public void prepareLeftPlayer() {
        try {
            if (leftPlayer == null) {
                leftPlayer = new MediaPlayer();
                try {
                    MediaPlayer mediaPlayer = leftPlayer;
                    mediaPlayer.setDataSource(leftPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((HintDialog) hintDialog.getValue()).showHint("文件错误");
                }
                MediaPlayer mediaPlayer2 = leftPlayer;
                mediaPlayer2.prepare();
            }
            MediaPlayer mediaPlayer3 = leftPlayer;
            mediaPlayer3.setOnCompletionListener(new StereoCompletionListener(this, 1));

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        getBinding().audioEditView.setDuration(leftPlayer.getDuration());
        // A thumb width of 0 starts the waveform selection empty; the end label shows the
        // formatted full length.
        getBinding().audioEditView.setThumbWidth(0.0f);
        getBinding().endTimeLeft.setText(TimeFormat.formatTime(leftPlayer.getDuration()));
    }

    /**
     * Mirrors prepareLeftPlayer for the right track, using completion index 0 instead of 1 and the
     * second waveform view and label.
     */
    public void prepareRightPlayer() {
        try {
            if (rightPlayer == null) {
                rightPlayer = new MediaPlayer();
                try {
                    MediaPlayer mediaPlayer = rightPlayer;
                    mediaPlayer.setDataSource(rightPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((HintDialog) hintDialog.getValue()).showHint("文件错误");
                }
                MediaPlayer mediaPlayer2 = rightPlayer;
                mediaPlayer2.prepare();
            }
            MediaPlayer mediaPlayer3 = rightPlayer;
            mediaPlayer3.setOnCompletionListener(new StereoCompletionListener(this, 0));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        getBinding().audioEditView02.setDuration(rightPlayer.getDuration());
        getBinding().audioEditView02.setThumbWidth(0.0f);
        getBinding().endTimeRight.setText(TimeFormat.formatTime(rightPlayer.getDuration()));
    }


    @Override
    public void initView() {
        Toolbar toolbar = getBinding().toolbar;
        setupToolbar(toolbar, "");
        getBinding().tvTitle.setText("立体声合成");

        getBinding().viewLeftAudio.setText(FileUtils.getFileName(leftPath));
        getBinding().viewRightAudio.setText(FileUtils.getFileName(rightPath));
        // Volume bars use indices 0 (left) and 1 (right). Index 2 of the same listener class goes
        // to the main progress bar in bindListeners.
        getBinding().prossVolLeft.setOnSeekBarChangeListener(new StereoSeekBarListener(this, 0));
        getBinding().prossVolRight.setOnSeekBarChangeListener(new StereoSeekBarListener(this, 1));
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0); // Transparent status bar
        /* 设置为黑色字体 */
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The list must hold at least two paths. Index 0 becomes the left track and index 1 the
        // right; with fewer entries, get throws.
        audioPaths = getIntent().getStringArrayListExtra("type");

        leftPath = (String) audioPaths.get(0);
        rightPath = (String) audioPaths.get(1);
        // The comparison is strict, so equal lengths pick the right track. For example, durations
        // of 30 and 45 pick rightPath, while 45 and 45 also pick rightPath.
        String str = (FileUtils.getMediaInfo(leftPath).getDuration() > FileUtils.getMediaInfo(rightPath).getDuration()) ? leftPath : rightPath;
        longerPath = str;
        try {
            // Prepared before the side players; its duration sets the main bar's maximum, so seek
            // values share the player's units.
            if (mergedPlayer == null) {
                mergedPlayer = new MediaPlayer();
                try {
                    MediaPlayer mediaPlayer = mergedPlayer;
                    mediaPlayer.setDataSource(longerPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((HintDialog) hintDialog.getValue()).showHint("文件错误");
                }
                MediaPlayer mediaPlayer2 = mergedPlayer;
                mediaPlayer2.prepare();
            }
            MediaPlayer mediaPlayer3 = mergedPlayer;
            mediaPlayer3.setOnCompletionListener(new StereoCompletionListener(this, 2));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        getBinding().endTime.setText(TimeFormat.formatTime(mergedPlayer.getDuration()));
        getBinding().prossBar.setMax(mergedPlayer.getDuration());

        prepareLeftPlayer();
        prepareRightPlayer();
    }

    @Override
    public void bindListeners() {
        // The two waveform views report scrolling through one listener class, with index 0 for
        // left and 1 for right.
        getBinding().audioEditView.setOnScrollListener(new StereoSynthesisSeekListener(this, 0));
        getBinding().audioEditView02.setOnScrollListener(new StereoSynthesisSeekListener(this, 1));
        // Six controls share one click handler class, selected by indices 0 through 5; the radio
        // group uses a separate check listener.
        getBinding().viewPlay.setOnClickListener(new StereoSynthesisClickHandler(this, 0));
        getBinding().viewPlayLeft.setOnClickListener(new StereoSynthesisClickHandler(this, 1));
        getBinding().viewPlayRight.setOnClickListener(new StereoSynthesisClickHandler(this, 2));
        getBinding().prossBar.setOnSeekBarChangeListener(new StereoSeekBarListener(this, 2));
        getBinding().interChange.setOnClickListener(new StereoSynthesisClickHandler(this, 3));
        getBinding().saveVideo.setOnClickListener(new StereoSynthesisClickHandler(this, 4));
        getBinding().radioGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this, 1));
        getBinding().ivCheck.setOnClickListener(new StereoSynthesisClickHandler(this, 5));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each player is stopped, released and nulled, so onPause and later checks skip it. The
        // tickers are removed afterwards so none of them runs against a released player.
        if (mergedPlayer != null) {
            mergedPlayer.stop();
            MediaPlayer mediaPlayer = mergedPlayer;
            mediaPlayer.release();
            mergedPlayer = null;
        }
        if (leftPlayer != null) {
            leftPlayer.stop();
            MediaPlayer mediaPlayer2 = leftPlayer;
            mediaPlayer2.release();
            leftPlayer = null;
        }
        if (rightPlayer != null) {
            rightPlayer.stop();
            MediaPlayer mediaPlayer3 = rightPlayer;
            mediaPlayer3.release();
            rightPlayer = null;
        }
        rightProgressHandler.removeCallbacks(rightTicker);
        leftProgressHandler.removeCallbacks(leftTicker);
        handler.removeCallbacks(mergedTicker);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mergedPlayer != null) {
            MediaPlayer mediaPlayer = mergedPlayer;
            mediaPlayer.pause();
            // viewPlay shows its icon as a left compound drawable, while the side buttons set an
            // image resource directly.
            getBinding().viewPlay.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_play), null, null, null);
        }
        if (leftPlayer != null) {
            MediaPlayer mediaPlayer2 = leftPlayer;
            mediaPlayer2.pause();
            getBinding().viewPlayLeft.setImageResource(R.mipmap.ic_play);
        }
        if (rightPlayer != null) {
            MediaPlayer mediaPlayer3 = rightPlayer;
            mediaPlayer3.pause();
            getBinding().viewPlayRight.setImageResource(R.mipmap.ic_play);
        }
    }
}
