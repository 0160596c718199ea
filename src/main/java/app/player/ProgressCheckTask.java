/*
 * A TimerTask that checks the player's state whenever the timer runs it and posts a b_2 runnable
 * to the player only in certain states. Opcode 0 posts with this task and code 3. Any other opcode
 * casts to JzvdStd and posts with the player and code 4.
 */
package app.player;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.TimerTask;

public final class ProgressCheckTask extends TimerTask {

    public ProgressCheckTask(Jzvd jzvd, int opcode) {
        this.opcode = opcode;
        this.jzvd = jzvd;
    }

    final public void run() {
        int state;
        switch (opcode) {
            case 0:
                state = this.jzvd.state;
                // Posts only while playing, paused or preparing to play.
                if (state == 5 || state == 6 || state == 3) {
                    this.jzvd.post(new androidx.activity.b_2(this, 3));
                }
                break;
            default:
                JzvdStd player = (JzvdStd) this.jzvd;
                state = player.state;
                // Posts unless normal, complete or in error.
                if (state != 0 && state != 8 && state != 7) {
                    player.post(new androidx.activity.b_2(player, 4));
                }
        }
    }

    public final Jzvd jzvd;
    public final int opcode;
}
