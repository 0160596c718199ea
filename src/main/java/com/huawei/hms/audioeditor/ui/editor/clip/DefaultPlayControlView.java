/*
 * A playback control bar inflated from a layout, with play, repeat, step-back, step-forward, undo
 * and redo buttons and a time label. The play, repeat and step handlers do nothing until
 * setInteractive(true); each then calls lockTimeLine, which needs setTimeLine to have run, and
 * forwards to the PlayControlCallback given to setPlayCallback, or stops there if none is set.
 * Undo and redo skip the interactive check. The owner pushes state back with setCurrentTime,
 * setPlaying and setReplayEnabled, none of which calls the callback.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class DefaultPlayControlView extends RelativeLayout {
    private boolean playing = false;
    protected EditPreviewViewModel timeLine;
    private boolean replayEnabled = false;
    private final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>();
    private ImageView playButton, replayButton, addTimeButton, reduceTimeButton, undoLeftButton, redoRightButton;
    private TextView timeTextView;
    private PlayControlCallback playControlCallback;
    public Handler repeatHandler, delayHandler;
    public Runnable repeatRunnable, delayRunnable;
    /**
     * Starts false, so taps on play, repeat and the step buttons are ignored until the owner calls
     * setInteractive(true).
     */
    private boolean interactive = false;

    public DefaultPlayControlView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultPlayControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultPlayControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.audio_default_play_control_view_layout, this, true);
        playButton = findViewById(R.id.iv_play);
        replayButton = findViewById(R.id.iv_replay);
        addTimeButton = findViewById(R.id.iv_add_time);
        reduceTimeButton = findViewById(R.id.iv_reduce_time);
        undoLeftButton = findViewById(R.id.iv_undo_left);
        redoRightButton = findViewById(R.id.iv_right_undo);
        timeTextView = findViewById(R.id.tv_show_time);
        // Field initializers have already run, so currentTime is 0 here and the label starts at
        // the zero time.
        timeTextView.setText(DateTimeUtil.formatLocalTime(currentTime));
        // The minute and second counts select each plural form and the formatted values fill it
        // in; the two parts are joined as the spoken description.
        String minutes = getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(currentTime), DateTimeUtil.getLocalTimeMinutes(currentTime));
        String seconds = getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(currentTime), DateTimeUtil.getLocalTimeSeconds(currentTime, true));
        timeTextView.setContentDescription(minutes + seconds);
        playButton.setAccessibilityDelegate(new PlayButtonAccessibilityDelegate(this));
        // Relies on playClickListener and repeatClickListener, which are field initializers and so
        // are assigned before the constructor body runs.
        bindListeners();
    }

    /**
     * Flips the local flag and passes the new value to applyPlayState, where true asks for
     * playback.
     */
    public View.OnClickListener playClickListener = view -> {
        if (!interactive) {
            return;
        }
        lockTimeLine();
        if (playControlCallback != null) {
            playing = !playing;
            playButton.setSelected(playing);
            if (playing) {
                playButton.setSelected(false);
            }
            playControlCallback.applyPlayState(playing);
        }
    };

    /**
     * Must be set before any button handler runs, because lockTimeLine calls into this model.
     */
    public void setTimeLine(EditPreviewViewModel timeLine) {
        this.timeLine = timeLine;
    }

    /**
     * Updates only the flag and the button's look, with no callback, so it can mirror repeat state
     * reported from elsewhere.
     */
    public void setReplayEnabled(boolean on) {
        replayEnabled = on;
        replayButton.setSelected(replayEnabled);
    }

    public void setInteractive(boolean enable) {
        this.interactive = enable;
    }

    public void postPlayingState(boolean playing) {
        playingLiveData.postValue(playing);
    }

    private void bindListeners() {
        playButton.setOnClickListener(playClickListener);
        replayButton.setOnClickListener(view -> {
            onReplayClick(view);
        });
        addTimeButton.setOnClickListener(view -> {
            onAddTimeClick(view);
        });
        reduceTimeButton.setOnClickListener(view -> {
            onReduceTimeClick(view);
        });
        addTimeButton.setOnTouchListener(new AddTimeTouchListener(this));
        reduceTimeButton.setOnTouchListener(new ReduceTimeTouchListener(this));
        undoLeftButton.setOnClickListener(repeatClickListener);
        redoRightButton.setOnClickListener(repeatClickListener);
    }

    /**
     * Enabling repeat first stops playback through applyPlayState(false) and deselects play, then
     * calls setRepeatMode; disabling only calls setRepeatMode.
     */
    private void onReplayClick(View view) {
        if (!interactive) {
            return;
        }
        lockTimeLine();
        if (playControlCallback != null) {
            replayEnabled = !replayEnabled;
            replayButton.setSelected(replayEnabled);
            if (replayEnabled){
                playButton.setSelected(false);
                playControlCallback.applyPlayState(false);
            }
            playControlCallback.setRepeatMode(replayEnabled);
        }
    }

    /**
     * Undo and redo share this one OnClickRepeatedListener instance, built with a 2000L interval.
     */
    private OnClickRepeatedListener repeatClickListener = new OnClickRepeatedListener(view -> onUndoRedoClick(view), 2000L);

    private void onUndoRedoClick(View view) {
        lockTimeLine();
        if (playControlCallback != null) {
            // The view id picks the direction: the left button undoes, any other view redoes.
            boolean undo = view.getId() == R.id.iv_undo_left;
            playControlCallback.dispatchUndoRedo(undo);
        }
    }

    private void onAddTimeClick(View view) {
        if (!interactive) {
            return;
        }
        lockTimeLine();
        if (playControlCallback != null) {
            // Sends the last time set through setCurrentTime, not a live player position;
            // PlayControlHandler adds 100 to it.
            playControlCallback.ffwd(currentTime);
        }
    }

    private void onReduceTimeClick(View view) {
        if (!interactive) {
            return;
        }
        lockTimeLine();
        if (playControlCallback != null) {
            playControlCallback.rewind(currentTime);
        }
    }

    private long currentTime = 0;

    /**
     * Keeps the visible label and its spoken description in step for the same time value.
     */
    public void setCurrentTime(long time) {
        this.currentTime = time;
        timeTextView.setText(DateTimeUtil.formatLocalTime(time));
        String minutes = getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(time), DateTimeUtil.getLocalTimeMinutes(time));
        String seconds = getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(time), DateTimeUtil.getLocalTimeSeconds(time, true));
        timeTextView.setContentDescription(minutes + seconds);
    }

    /**
     * Unlike a click, this sets the selected state to match and never calls the callback, so
     * reporting state cannot start or stop playback.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        playButton.setSelected(playing);
        postPlayingState(this.playing);
    }

    public void setPlayCallback(PlayControlCallback callback) {
        this.playControlCallback = callback;
    }

    /**
     * Selects lane 1 in the preview model before each action; a NullPointerException follows if
     * setTimeLine was never called.
     */
    public void lockTimeLine() {
        timeLine.setSelectedLaneIndex(1);
    }

    public void togglePlay() {
        if (playControlCallback != null) {
            playing = !playing;
            playButton.setSelected(playing);
            if (playing) {
                playButton.setSelected(false);
            }
            playControlCallback.applyPlayState(playing);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Implemented by PlayControlHandler; the step methods receive the displayed time and the
     * others receive the new flag.
     */
    public interface PlayControlCallback {

        void setRepeatMode(boolean enable);

        void applyPlayState(boolean playing);

        void rewind(long currentTime);

        void ffwd(long currentTime);

        void dispatchUndoRedo(boolean undo);
    }

}
