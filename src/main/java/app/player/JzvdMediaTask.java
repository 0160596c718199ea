package app.player;

import cn.jzvd.JZMediaSystem;

/**
 * Runs one of three two-int JZMediaSystem calls later. Opcode 0 runs k, 1 runs g, and any other
 * value runs e.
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
                JZMediaSystem.k(player, first, second);
                return;
            case 1:
                JZMediaSystem.g(player, first, second);
                return;
            default:
                JZMediaSystem.e(player, first, second);
        }
    }

    public final JZMediaSystem player;
    public final int intArg1;
    public final int intArg2;
    public final int opcode;
}
