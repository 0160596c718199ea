/*
 * Defers one seek that uses a long value, chosen by opcode. Opcode 0 calls seekTo on a
 * JZMediaSystem. Any other opcode passes the value to AudioClipsActivity.dispatchRestartSeek.
 * target is cast only in run, so a mismatched target fails only then.
 */
package app.player;

import cn.jzvd.JZMediaSystem;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

public final class SeekTimeRunnable implements Runnable {

    public SeekTimeRunnable(int opcode, long timestamp, Object target) {
        this.opcode = opcode;
        this.target = target;
        this.timestamp = timestamp;
    }

    final public void run() {
        int opcode = this.opcode;
        long timediff = this.timestamp;
        Object target = this.target;
        switch (opcode) {
            case 0:
                ((JZMediaSystem) target).seekTo(timediff);
                return;
            default:
                AudioClipsActivity.dispatchRestartSeek((AudioClipsActivity) target, timediff);
        }
    }

    public final Object target;
    public final long timestamp;
    public final int opcode;
}
