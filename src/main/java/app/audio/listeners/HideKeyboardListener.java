/*
 * Hides the soft keyboard when an editor action fires in a search field. One listener class serves
 * three activity types, and the mode given at construction picks which one the stored activity is
 * cast to. Each branch asks WindowCompat for the window's insets controller, using the activity's
 * etSearch view, and hides the IME inset type. The action is always reported as handled.
 */
package app.audio.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;

public final class HideKeyboardListener implements TextView.OnEditorActionListener {
    /**
     * Mode 0 expects an AudioListActivity and mode 1 a VideoListActivity; any other value expects
     * a VideoMultiListActivity. A mismatched pair throws ClassCastException at the cast.
     */
    public final int mode;
    public final BaseActivityKt activity;

    public HideKeyboardListener(BaseActivityKt activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // actionId and keyEvent are never read, so every editor action, not just search or done,
        // hides the keyboard.
        switch (this.mode) {
            case 0: {
                AudioListActivity audioListActivity = (AudioListActivity) this.activity;
                WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(audioListActivity.getWindow(),
                        audioListActivity.getBinding().etSearch);
                if (controller != null) {
                    controller.hide(WindowInsetsCompat.Type.ime());
                }
                break;
            }
            case 1: {
                VideoListActivity videoListActivity = (VideoListActivity) this.activity;
                WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(videoListActivity.getWindow(),
                        videoListActivity.getBinding().etSearch);
                if (controller != null) {
                    controller.hide(WindowInsetsCompat.Type.ime());
                }
                break;
            }
            default: {
                VideoMultiListActivity videoMultiListActivity = (VideoMultiListActivity) this.activity;
                WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(videoMultiListActivity.getWindow(),
                        videoMultiListActivity.getBinding().etSearch);
                if (controller != null) {
                    controller.hide(WindowInsetsCompat.Type.ime());
                }
            }
        }
        // Returning true consumes the action, so the default editor handling for that key does not
        // run.
        return true;
    }
}
