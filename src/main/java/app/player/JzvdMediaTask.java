/*
 * Stores a JZMediaSystem, two ints and an opcode, all final and set at construction. run forwards
 * both ints, in their original order, to a callback on player.jzvd.
 */
package app.player;

import cn.jzvd.JZMediaSystem;

/**
 * Runs one of three two-int player callbacks later. Opcode 0 runs onError, 1 runs onInfo, and any other
 * value runs onVideoSizeChanged.
 */
public final class JzvdMediaTask implements Runnable {

    public JzvdMediaTask(JZMediaSystem player, int intArg1, int intArg2, int opcode) {
        this.opcode = opcode;
        this.player = player;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    final public void run() {
        int opcode = this.opcode;
        JZMediaSystem player = this.player;
        int second = this.intArg2;
        int first = this.intArg1;
        switch (opcode) {
            case 0:
                player.jzvd.onError(first, second);
                return;
            case 1:
                player.jzvd.onInfo(first, second);
                return;
            default:
                // Every opcode other than 0 and 1, negative ones included, ends here.
                player.jzvd.onVideoSizeChanged(first, second);
        }
    }

    public final JZMediaSystem player;
    public final int intArg1;
    public final int intArg2;
    public final int opcode;
}
