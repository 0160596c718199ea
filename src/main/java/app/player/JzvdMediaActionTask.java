package app.player;

import cn.jzvd.JZMediaSystem;

/**
 * Runs one JZMediaSystem step later, chosen by opcode 0 to 4 (prepare, start, pause, prepared, completion);
 * any other opcode reports a finished seek.
 */
public final class JzvdMediaActionTask implements Runnable {

    public JzvdMediaActionTask(JZMediaSystem player, int opcode) {
        this.opcode = opcode;
        this.player = player;
    }

    final public void run() {
        switch (opcode) {
            case 0:
                this.player.prepare();
                return;
            case 1:
                this.player.start();
                return;
            case 2:
                this.player.pause();
                return;
            case 3:
                this.player.jzvd.onPrepared();
                return;
            case 4:
                this.player.jzvd.onCompletion();
                return;
            default:
                this.player.jzvd.onSeekComplete();
        }
    }

    public final JZMediaSystem player;
    public final int opcode;
}
