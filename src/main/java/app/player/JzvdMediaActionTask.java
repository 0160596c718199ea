package app.player;

import cn.jzvd.JZMediaSystem;

/**
 * Runs one JZMediaSystem call later, chosen by opcode 0 to 4. Any other opcode falls through to a.
 */
public final class JzvdMediaActionTask implements Runnable {

    public JzvdMediaActionTask(JZMediaSystem player, int opcode) {
        this.opcode = opcode;
        this.player = player;
    }

    final public void run() {
        switch (opcode) {
            case 0:
                JZMediaSystem.h(this.player);
                return;
            case 1:
                JZMediaSystem.f(this.player);
                return;
            case 2:
                JZMediaSystem.j(this.player);
                return;
            case 3:
                JZMediaSystem.i(this.player);
                return;
            case 4:
                JZMediaSystem.m(this.player);
                return;
            default:
                JZMediaSystem.a(this.player);
        }
    }

    public final JZMediaSystem player;
    public final int opcode;
}
