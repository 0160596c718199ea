/*
 * Lets the user name, preview and export the editor's current timeline as an audio file, choosing
 * the format and sample rate. Before an export finishes, preview plays the shared timeline through
 * the editor singleton. After onCompileFinished creates a MediaPlayer, preview plays the exported
 * file at outputPath instead, so whether mediaPlayer is null decides the preview mode everywhere.
 * The flags timelineStarted, playbackPaused, resumeNeeded and mediaPrepared record each mode's
 * state across taps and pause/resume. Export runs on a background thread, its callbacks are posted
 * to the UI thread, and static accessors let helper classes in the package read and change this
 * state.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.common.BaseActivity;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.AudioFileWriter;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AudioExportActivity extends BaseActivity implements HuaweiAudioEditor.ExportAudioCallback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Length recorded by the name text watcher through setLastSelection/getLastSelection; starts
     * as the default name's length.
     */
    private int nameLength;
    /**
     * Last accepted export name, kept by the name watcher through
     * setLastValidName/getLastValidName.
     */
    private String exportName;
    private ImageView playStatusView;
    private SeekBar seekBar;
    private ToastHelper toast;
    private String defaultName;
    private String extension;
    /**
     * Full target path, exportDir + "/" + name + extension; rebuilt on a format change and on the
     * export click, and also the file that post-export preview plays.
     */
    private String outputPath;
    private ImageView backButton;
    private EditText nameEdit;
    private RadioGroup formatGroup;
    private RadioGroup rateGroup;
    private RadioButton rate44100Button;
    private RadioButton rate48000Button;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView saveButton;
    private HAETimeLine timeLine;
    private MediaPlayer mediaPlayer;
    /**
     * True once timeline preview has been started; in timeline mode, playbackPaused then tells
     * running from paused.
     */
    private boolean timelineStarted = false;
    private boolean playbackPaused = false;
    /**
     * Starts as the code paired with the ".mp3" default chosen in onCreate; onExportClick refuses
     * to export while it is 0.
     */
    private int encodeFormat = 86017;
    private int sampleRate = 44100;
    private int channels = 2;
    private int playPosition;
    /**
     * Milliseconds between seek-bar ticks: onPrepared picks 40 for files shorter than 10 s and 250
     * otherwise, so short clips still move smoothly.
     */
    private int progressInterval = 250;
    private static final String S_LOG_TAG = "AudioExportActivity";
    private static final String sdRootPath = FileUtil.S_SD_ROOT_PATH;
    /**
     * Set only when onPause actually paused playback, so onResume restarts only what was playing
     * and leaves a user-paused preview alone.
     */
    private boolean resumeNeeded = false;
    /**
     * True once the MediaPlayer has reached onPrepared; until then a play tap prepares the file
     * instead of toggling it.
     */
    private boolean mediaPrepared = false;

    /**
     * Empty until onCreate sets it from the launch option or the default export directory.
     */
    private String exportDir = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new ExportHandler(this);
    /**
     * Created in initData, where its cancel action calls cancelExport.
     */
    public ProgressDialogFragment progressDialog;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.audio_format_radio_button_1_audio_export_fragment) {
            extension = ".mp3";
            outputPath = exportDir + "/" + nameEdit.getText().toString() + extension;
            encodeFormat = 86017;

            SmartLog.d(S_LOG_TAG, "onCheckedChanged: R.id.audio_format_radio_button_1_audio_export_fragment");
        } else if (checkedId == R.id.audio_format_radio_button_2_audio_export_fragment) {
            extension = ".wav";
            outputPath = exportDir + "/" + nameEdit.getText().toString() + extension;
            encodeFormat = 65536;

            SmartLog.d(S_LOG_TAG, "onCheckedChanged: R.id.audio_format_radio_button_2_audio_export_fragment");
        }else if (checkedId == R.id.audio_format_radio_button_3_audio_export_fragment){
            extension = ".flac";
            outputPath = exportDir + "/" + nameEdit.getText().toString() + extension;
            encodeFormat = 86028;

            SmartLog.d(S_LOG_TAG, "onCheckedChanged: R.id.audio_format_radio_button_3_audio_export_fragment");
        }else if(checkedId == R.id.audio_rate_radio_button_44100){
            if (rate44100Button.isChecked()) {
                sampleRate = 44100;
            }
        }else if(checkedId == R.id.audio_rate_radio_button_48000){
            if (rate48000Button.isChecked()) {
                sampleRate = 48000;
            }
        }
    }

    @Override
    public void onCompileFailed(int code, String msg) {
        if (HuaweiAudioEditor.getInstance() != null) {
            HuaweiAudioEditor.getInstance().setExportAudioCallback(null);
        }
        runOnUiThread(() -> onExportFailed(code, msg));
    }

    @Override
    public void onCompileFinished() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
        // Reset preview state; further previews play the exported file.
        timelineStarted = false;
        playbackPaused = false;
        resumeNeeded = false;
        mediaPrepared = false;
        runOnUiThread(new UiActionRunnable(this, 3));
    }

    @Override
    public void onCompileProgress(long taskId, long progress) {
        // A zero progress is skipped to avoid dividing by zero. Example: taskId 30 and progress 60
        // give 30 * 100 / 60 = 50; any result above 100 is clamped to 100.
        if (progress != 0) {
            int rate = (int) (taskId * 100 / progress);
            if (rate > 100) {
                rate = 100;
            }
            int finalRate = rate;
            runOnUiThread(() -> updateProgress(finalRate));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.setLooping(false);
        playPosition = 0;
        seekBar.setProgress(0);
        updateTimeDisplay(0);
        playStatusView.setSelected(false);
        if (handler != null) {
            handler.removeMessages(1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        AudioEditorLaunchOption option = AudioEditorManager.getInstance().getLaunchOption();
        if(option != null && !TextUtils.isEmpty(option.getExportPath())){
            exportDir = option.getExportPath();
            File file = new File(exportDir);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                SmartLog.d("AudioExportActivity", "make dir :" + mkdirs);
            }
        }else{
            exportDir = AudioFileWriter.getExportDir(this);
        }
        String fileResName = "";
        try {
            List<HAEAudioLane> list = HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane();
            for (HAEAudioLane haeAudioLane : list) {
                List<HAEAsset> assets = haeAudioLane.getAssets();
                if (assets == null) {
                    continue;
                }
                for (HAEAsset asset : assets) {
                    fileResName = asset.getPath();
                    if (!TextUtils.isEmpty(fileResName)) {
                        // The inner break ends the asset loop; the check below then ends the lane
                        // loop, so only the first non-empty path is used.
                        break;
                    }
                }
                if (!TextUtils.isEmpty(fileResName)) {
                    break;
                }
            }
        } catch (Exception e) {
            SmartLog.d(S_LOG_TAG, e.getMessage());
        }

        fileResName = FileUtil.getFileName(fileResName);
        // Example: a 130-character base name keeps its first 100 characters before the timestamp
        // is appended.
        if (fileResName.length() > 100) {
            fileResName = fileResName.substring(0, 100);
        }
        defaultName = fileResName + "_" + DateTimeUtil.getTimeNow2();
        exportName = defaultName;
        nameLength = defaultName.length();
        extension = ".mp3";
        outputPath = exportDir + "/" + defaultName + extension;
        bindViews();
        initData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pause the timeline preview if it is still running
        if (mediaPlayer == null && timelineStarted && !playbackPaused) {
            HuaweiAudioEditor.getInstance().pauseTimeLine();
            playStatusView.setSelected(false);
        }

        releasePlayer();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
        if (editor != null) {
            editor.interruptAudioExport();
        }
    }

    /**
     * Pause media player before onStop()
     */
    @Override
    public void onPause() {
        // Pauses whichever preview is playing and sets resumeNeeded so onResume can restart it.
        // Ticks are removed in either mode so the seek bar stops moving while hidden.
        super.onPause();
        if (mediaPlayer == null) {
            // Pause timeline if no media player and timeline is active
            if (timelineStarted && !playbackPaused) {
                HuaweiAudioEditor.getInstance().pauseTimeLine();
                playStatusView.setSelected(false);
                playbackPaused = true;
                resumeNeeded = true;
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playStatusView.setSelected(false);
                playbackPaused = true;
                resumeNeeded = true;
            }
        }
        if (handler != null) {
            handler.removeMessages(1000);
        }
    }

    /**
     * start play sound
     *
     * @param mp mediaPlayer
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Shows the duration, sets the bar's range and picks the tick interval from the length (an
        // 8000 ms file gets 40 ms ticks). If the bar was moved before preparation finished,
        // playback starts from there. playPosition is advanced one interval as the estimate
        // ExportHandler uses while the player still reports position 0.
        playPosition = 0;
        if (mp != null) {
            updateDurationDisplay(mp.getDuration());
            seekBar.setMax(mp.getDuration());
        }
        if (mediaPlayer != null) {
            mediaPrepared = true;
            if (mediaPlayer.getDuration() < 10000) {
                progressInterval = 40;
            } else {
                progressInterval = 250;
            }

            if (seekBar != null) {
                int pro = seekBar.getProgress();
                if (pro > 0) {
                    mediaPlayer.seekTo(pro);
                }
            }
            mediaPlayer.start();
            handler.sendEmptyMessageDelayed(1000, progressInterval);
            playPosition += progressInterval;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playPosition = 0;
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Resume playback that was paused in onPause()
     */
    @Override
    public void onResume() {
        // If the exported file has disappeared, the player is dropped and the screen returns to
        // timeline preview with a reloaded timeline. Then whichever mode onPause stopped is
        // resumed: the timeline from its current time, or the player with a fresh tick chain.
        super.onResume();

        if (mediaPlayer != null) {
            File file = new File(outputPath);
            if (!file.exists()) {
                releasePlayer();
                timelineStarted = false;
                playbackPaused = false;
                resumeNeeded = false;
                mediaPrepared = false;
                playStatusView.setSelected(false);
                loadTimeLine();
            }
        }

        if (mediaPlayer == null) {
            // Resume timeline playback if applicable
            if (timelineStarted && playbackPaused && resumeNeeded) {
                HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getCurrentTime(), timeLine.getEndTime());
                playStatusView.setSelected(true);
                playbackPaused = false;
                resumeNeeded = false;
            }
        } else {
            if (resumeNeeded && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                playStatusView.setSelected(true);
                playbackPaused = false;
                resumeNeeded = false;
                if (handler != null) {
                    handler.sendEmptyMessage(1000);
                }
            }
        }
    }

    /**
     * Returns the largest lane end time among lanes holding at least one unmuted audio asset;
     * lanes with only muted or non-audio assets are ignored. Example: lane A ends at 5000 with an
     * unmuted asset, lane B ends at 9000 with all assets muted, so the result is 5000. With no
     * timeline or no such lane it returns 0.
     */
    private long computeMaxEndTime() {
        if (timeLine == null) {
            return 0;
        }

        long endTime = 0;
        for (HAEAudioLane haeAudioLane : timeLine.getAllAudioLane()) {
            if (haeAudioLane == null || haeAudioLane.getAssets() == null) {
                continue;
            }
            for (HAEAsset asset : haeAudioLane.getAssets()) {
                if (asset == null) {
                    continue;
                }
                if (asset instanceof HAEAudioAsset) {
                    boolean muteState = ((HAEAudioAsset) asset).getMuteState();
                    if (!muteState) {
                        if (haeAudioLane.getEndTime() > endTime) {
                            endTime = haeAudioLane.getEndTime();
                        }
                    }
                }
            }
        }
        return endTime;
    }

    /**
     * Rewinds the editor to 0 if it had moved, so preview and the display start from the
     * beginning. The bar's maximum is the audible end time cast to int, or 100 when there is no
     * timeline.
     */
    private void loadTimeLine() {
        timeLine = HuaweiAudioEditor.getInstance().getTimeLine();
        if (timeLine != null && timeLine.getCurrentTime() > 0) {
            HuaweiAudioEditor.getInstance().pauseTimeLine();
            HuaweiAudioEditor.getInstance().seekTimeLine(0);
        }

        // Show timeLine duration
        updateTimeDisplay(0);
        updateDurationDisplay(timeLine != null ? computeMaxEndTime() : 0);
        // Set progress max duration
        seekBar.setMax(timeLine != null ? (int) computeMaxEndTime() : 100);
    }

    /**
     * Static so it can serve as the progress dialog's cancel action through a method reference.
     */
    private static void cancelExport() {
        SmartLog.d(S_LOG_TAG, "editor : HuaweiAudioEditor");
        HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
        SmartLog.d(S_LOG_TAG, "editor : " + editor);
        if (editor != null) {
            SmartLog.d(S_LOG_TAG, "on click cancel");
            editor.interruptAudioExport();
        }
    }

    /**
     * Registers the new file with the media store, resets the time display and bar, rewinds the
     * player, and closes the progress dialog. The toast path is shortened only when it starts with
     * the SD root path: the external storage path is replaced by "/sdcard", and replaceAll reads
     * that path as a regular expression. The embedding app's export callback, if set, then gets
     * the output path.
     */
    private void onExportSuccess() {
        // Show save completed message
        FileUtil.notifyMedia(this, outputPath);
        updateTimeDisplay(0);
        updateDurationDisplay(timeLine != null ? computeMaxEndTime() : 0);
        seekBar.setMax(timeLine != null ? (int) computeMaxEndTime() : 100);
        seekBar.setProgress(0);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        progressDialog.dismiss();

        String saveToast = getResources().getString(R.string.saved_path);
        String savePath = outputPath;
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        if (savePath != null) {
            if (savePath.startsWith(sdRootPath)) {
                savePath = savePath.replaceAll(rootPath, "/sdcard");
            }
            ToastHelper.makeText(AudioExportActivity.this, String.format(Locale.getDefault(), saveToast, savePath),
                    Toast.LENGTH_LONG).show();
        }
        // Notify the export callback
        AudioInfo audioInfo = new AudioInfo(outputPath);

        if (AudioEditorManager.getInstance().getExportCallback() != null) {
            AudioEditorManager.getInstance().getExportCallback().onAudioExportSuccess(audioInfo);
        }
    }

    /**
     * Listeners are cleared before stopping so no prepared, info or completion callback arrives
     * during teardown. Setting mediaPlayer to null returns the screen to timeline-preview mode.
     */
    private void releasePlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Export proceeds only if createNewFile succeeds; an I/O error or an already existing file
     * makes it false and only a failure toast is shown. Preview is stopped: the timeline is
     * paused, or the file player is released so onCompileFinished builds a fresh one. The callback
     * is set again because onCompileFailed clears it, and the dialog is shown before the
     * background thread starts.
     */
    private void startExport() {
        // Check permission
        File file = new File(outputPath);
        boolean createFile = false;
        try {
            createFile = file.createNewFile();
        } catch (IOException e) {
            SmartLog.e(S_LOG_TAG, "no StoragePermission!");
        }
        if (!createFile) {
            ToastHelper.makeText(AudioExportActivity.this, getResources().getString(R.string.export_audio_fail),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Pause timeline before audio export
        if (mediaPlayer == null) {
            if (timelineStarted && !playbackPaused) {
                HuaweiAudioEditor.getInstance().pauseTimeLine();
                playbackPaused = true;
            }
        } else {
            releasePlayer();
        }
        playStatusView.setSelected(false);
        HuaweiAudioEditor.getInstance().setExportAudioCallback(this);
        SmartLog.d(S_LOG_TAG, "initEvent: 开始保存 musicPath = " + outputPath);

        // Export audio
        HAEAudioProperty property = new HAEAudioProperty();
        property.setEncodeFormat(encodeFormat);
        property.setSampleRate(sampleRate);
        property.setChannels(channels);

        showProgressDialog(outputPath);
        new Thread(() -> exportAudio2(property)).start();
    }

    /**
     * bindListeners
     */
    public void bindListeners() {
        formatGroup.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(new OnClickRepeatedListener(new ExportClickListener(this, 0)));
        nameEdit.addTextChangedListener(new ExportNameTextWatcher(this));
        playStatusView.setOnClickListener(new ExportClickListener(this, 1));
        seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
        HuaweiAudioEditor.getInstance().setPlayCallback(new ExportPlayCallback(this));
    }

    /**
     * bindViews
     */
    public void bindViews() {
        backButton = findViewById(R.id.back_audio_export);
        seekBar = findViewById(R.id.seek_bar_audio_export);
        startTimeView = findViewById(R.id.start_time_play_audio_export);
        endTimeView = findViewById(R.id.end_time_play_audio_export);
        playStatusView = findViewById(R.id.image_status_play_audio_export);
        nameEdit = findViewById(R.id.audio_name_detail_audio_export_fragment);
        formatGroup = findViewById(R.id.audio_format_radio_group_audio_export_fragment);

        rate44100Button = findViewById(R.id.audio_rate_radio_button_44100);
        rate44100Button.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_hz_44100), 44100));
        rate48000Button = findViewById(R.id.audio_rate_radio_button_48000);
        rate48000Button.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_hz_48000), 48000));
        rateGroup = findViewById(R.id.audio_rate_radio_group);

        saveButton = findViewById(R.id.save_audio_export_fragment);
        String saveButtonText = saveButton.getText().toString().toUpperCase(Locale.ROOT);
        saveButton.setText(saveButtonText);

        playStatusView.setAccessibilityDelegate(new PlayPauseAccessibilityDelegate(this));
    }

    /**
     * initData
     */
    public void initData() {
        nameEdit.setText(defaultName);
        loadTimeLine();
        HuaweiAudioEditor.getInstance().setExportAudioCallback(this);
        progressDialog = new ProgressDialogFragment(AudioExportActivity::cancelExport);
        saveButton.setOnClickListener(new OnClickRepeatedListener(new ExportClickListener(this, 2)));
        rateGroup.setOnCheckedChangeListener(this);
    }

    /**
     * layout
     *
     * @return int
     */
    public int getLayoutId() {
        return R.layout.fragment_audio_export;
    }

    /**
     * Checks in order: non-empty trimmed name, a name FileUtil accepts, and a non-zero format. The
     * path is then rebuilt from the trimmed name and current extension. An existing file brings up
     * an overwrite confirmation; otherwise export starts at once.
     */
    private void onExportClick(View view) {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.makeText(AudioExportActivity.this, getString(R.string.audio_export_name_empty),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FileUtil.isValidFileName(name)) {
            ToastHelper.makeText(this, getString(R.string.file_name_not_avable_chars), Toast.LENGTH_SHORT).show();
            return;
        }
        if (encodeFormat == 0) {
            ToastHelper.makeText(AudioExportActivity.this, getString(R.string.audio_export_format_text_empty),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        outputPath = exportDir + "/" + name + extension;
        File file = new File(outputPath);
        if (file.exists()) {
            ConfirmDialog dialog = new ConfirmDialog(getResources().getString(R.string.export_over_write_msg),
                    new DeleteConfirmListener(this, file));
            dialog.show(getSupportFragmentManager(), "confirmDialog");
        } else {
            startExport();
        }
    }

    /**
     * In file mode, a prepared player toggles pause/play; an unprepared one is prepared
     * asynchronously and onPrepared starts it. Pending ticks are removed before sending a new one
     * so only one tick chain runs. In timeline mode, the three states are: running, so pause;
     * paused, so resume from the current time; not started, so play from the timeline start.
     */
    private void togglePlayback(View v) {
        if (mediaPlayer != null) {
            if (mediaPrepared) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playStatusView.setSelected(false);
                    if (handler != null) {
                        handler.removeMessages(1000);
                    }
                } else {
                    mediaPlayer.start();
                    playStatusView.setSelected(true);
                    if (handler != null) {
                        handler.removeMessages(1000);
                        handler.sendEmptyMessage(1000);
                    }
                }
            } else {
                preparePlayer(outputPath);
                playStatusView.setSelected(true);
            }
            return;
        }
        SmartLog.d(S_LOG_TAG, "initEvent: 开启预览");
        if (timelineStarted && !playbackPaused) {
            HuaweiAudioEditor.getInstance().pauseTimeLine();
            playStatusView.setSelected(false);
            playbackPaused = true;
        } else if (timelineStarted && playbackPaused) {
            HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getCurrentTime(), timeLine.getEndTime());
            playStatusView.setSelected(true);
            playbackPaused = false;
        } else {
            timeLine = HuaweiAudioEditor.getInstance().getTimeLine();
            HuaweiAudioEditor.getInstance().playTimeLine(timeLine.getStartTime(), timeLine.getEndTime());
            playStatusView.setSelected(true);
            timelineStarted = true;
            playbackPaused = false;
        }
    }

    /**
     * Shows the short formatted duration and gives the end-time view a spoken minutes-and-seconds
     * description for accessibility.
     */
    private void updateDurationDisplay(long mDuration) {
        String talkBackMinutesName = getResources().getQuantityString(R.plurals.minutes_talkback,
                (int) DateTimeUtil.getLocalLongTimeMinutes(mDuration),
                DateTimeUtil.getLocalTimeMinutes(mDuration));
        String talkBackSecondsName = getResources()
                .getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(mDuration),
                        DateTimeUtil.getLocalTimeSeconds(mDuration, false));
        endTimeView.setText(DateTimeUtil.formatLocalTimeShort(mDuration));
        endTimeView.setContentDescription(talkBackMinutesName + talkBackSecondsName);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Does nothing without a path or a player. reset clears any earlier source before the new one
     * is set. Failures are only logged, leaving the player unprepared, so the next play tap tries
     * again.
     */
    private void preparePlayer(String musicPath) {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        playPosition = 0;
        try {
            MediaPlayer player = mediaPlayer;
            if (null != player) {
                player.reset();
                Uri musicUri = Uri.parse(musicPath);
                player.setDataSource(this, musicUri);
                player.prepareAsync();
            }
        } catch (RuntimeException e) {
            SmartLog.e(S_LOG_TAG, "prepare fail RuntimeException");
        } catch (Exception e) {
            SmartLog.e(S_LOG_TAG, "prepare fail Exception");
        }
    }

    /**
     * Updates the elapsed-time text and the spoken descriptions of both the time view and the seek
     * bar from the same minutes and seconds.
     */
    private void updateTimeDisplay(long mCurrTime) {
        startTimeView.setText(DateTimeUtil.formatLocalTimeShort(mCurrTime));
        String talkBackMinutesName = getResources().getQuantityString(R.plurals.minutes_talkback,
                (int) DateTimeUtil.getLocalLongTimeMinutes(mCurrTime),
                DateTimeUtil.getLocalTimeMinutes(mCurrTime));
        String talkBackSecondsName = getResources().getQuantityString(R.plurals.seconds_talkback,
                DateTimeUtil.milli2Secs(mCurrTime),
                DateTimeUtil.getLocalTimeSeconds(mCurrTime, false));
        startTimeView.setContentDescription(talkBackMinutesName + talkBackSecondsName);
        String format = String.format(getResources().getString(R.string.bar_state), talkBackMinutesName,
                talkBackSecondsName, getResources().getString(R.string.control_single_touch_finger));
        seekBar.setContentDescription(format);
    }

    /**
     * Called on the background thread started by startExport; progress and results come back
     * through this activity's export callback.
     */
    private void exportAudio2(HAEAudioProperty property) {
        HuaweiAudioEditor.getInstance().exportAudio(property, outputPath);
    }

    private void updateProgress(int rate) {
        progressDialog.setProgress(rate);
    }

    /**
     * Shows a failure toast and closes the progress dialog; the error is logged only when an
     * external export callback is set.
     */
    private void onExportFailed(int error, String msg) {
        ToastHelper.makeText(AudioExportActivity.this, getResources().getString(R.string.export_audio_fail),
                Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
        if (AudioEditorManager.getInstance().getExportCallback() != null) {
            AudioEditorManager.getInstance().getExportCallback().onAudioExportFailed(error);
            SmartLog.e(S_LOG_TAG, "export failed " + msg);
        }
    }

    /**
     * Also replaces outputPath with the given path before showing the dialog.
     */
    public void showProgressDialog(String outputPath) {
        this.outputPath = outputPath;
        progressDialog.show(getSupportFragmentManager(), "ProgressDialogFragment");
    }

    /**
     * The static accessors below let package helpers (click listeners, text watcher, handler,
     * callbacks) read and change private state; each setter returns the value it stored.
     */
    public static MediaPlayer getMediaPlayer(AudioExportActivity activity) {
        return activity.mediaPlayer;
    }

    public static int getPlayPosition(AudioExportActivity activity) {
        return activity.playPosition;
    }

    public static ToastHelper getNameToast(AudioExportActivity activity) {
        return activity.toast;
    }

    public static boolean isPlayerPrepared(AudioExportActivity activity) {
        return activity.mediaPrepared;
    }

    public static String getAudioPath(AudioExportActivity activity) {
        return activity.outputPath;
    }

    public static HAETimeLine getTimeLine(AudioExportActivity activity) {
        return activity.timeLine;
    }

    /**
     * Starts the export directly, without the name and format checks done in onExportClick.
     */
    public static void onExportFileDeleted(AudioExportActivity activity) {
        activity.startExport();
    }

    public static SeekBar getSeekBar(AudioExportActivity activity) {
        return activity.seekBar;
    }

    public static int getProgressInterval(AudioExportActivity activity) {
        return activity.progressInterval;
    }

    public static Handler getHandler(AudioExportActivity activity) {
        return activity.handler;
    }

    public static void onPlayClick(AudioExportActivity activity, View view) {
        activity.togglePlayback(view);
    }

    public static ToastHelper setNameToast(AudioExportActivity activity, ToastHelper toast) {
        activity.toast = toast;
        return toast;
    }

    public static boolean setTimelinePaused(AudioExportActivity activity, boolean playbackPaused) {
        activity.playbackPaused = playbackPaused;
        return playbackPaused;
    }

    public static ImageView getPlayButton(AudioExportActivity activity) {
        return activity.playStatusView;
    }

    public static int setPlayPosition(AudioExportActivity activity, int playPosition) {
        activity.playPosition = playPosition;
        return playPosition;
    }

    public static String setLastValidName(AudioExportActivity activity, String exportName) {
        activity.exportName = exportName;
        return exportName;
    }

    public static boolean setTimelineStarted(AudioExportActivity activity, boolean timelineStarted) {
        activity.timelineStarted = timelineStarted;
        return timelineStarted;
    }

    public static int setLastSelection(AudioExportActivity activity, int nameLength) {
        activity.nameLength = nameLength;
        return nameLength;
    }

    public static void playAudio(AudioExportActivity activity, String musicPath) {
        activity.preparePlayer(musicPath);
    }

    public static void setCurrentTime(AudioExportActivity activity, long currentTime) {
        activity.updateTimeDisplay(currentTime);
    }

    public static void stopExport() {
        cancelExport();
    }

    public static void onExportSuccessStatic(AudioExportActivity activity) {
        activity.onExportSuccess();
    }

    public static String getLastValidName(AudioExportActivity activity) {
        return activity.exportName;
    }

    public static int getLastSelection(AudioExportActivity activity) {
        return activity.nameLength;
    }

    public static EditText getNameEditText(AudioExportActivity activity) {
        return activity.nameEdit;
    }

    public static void handleExportFailed(AudioExportActivity activity, int error, String msg) {
        activity.onExportFailed(error, msg);
    }

    public static void runExport(AudioExportActivity activity, HAEAudioProperty property) {
        activity.exportAudio2(property);
    }

    public static void onBackClick(AudioExportActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onExportClick(AudioExportActivity activity, View view) {
        activity.onExportClick(view);
    }

    public static void showProgress(AudioExportActivity activity, int rate) {
        activity.updateProgress(rate);
    }
}
