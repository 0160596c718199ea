/*
 * Handles audio focus changes for the Jzvd player. A permanent loss releases all videos. A
 * transient loss clicks the start button of the current player, but only when it is playing. Any
 * other focus change is ignored. Each handled case logs the change under the JZVD tag, with this
 * listener's hash code to tell instances apart.
 */
package app.player;

import android.media.AudioManager;
import android.util.Log;

import cn.jzvd.Jzvd;

public final class AudioFocusListener  implements AudioManager.OnAudioFocusChangeListener {

    final public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                Jzvd.releaseAllVideos();
                Log.d("JZVD", "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                try {
                    // Jzvd.CURRENT_JZVD may be null. The click is only issued while it plays, and an
                    // IllegalStateException from it is logged and swallowed.
                    Jzvd jzvd = Jzvd.CURRENT_JZVD;
                    if (jzvd != null && jzvd.state == Jzvd.STATE_PLAYING) {
                        jzvd.startButton.performClick();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                Log.d("JZVD", "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                break;
        }
    }
}
