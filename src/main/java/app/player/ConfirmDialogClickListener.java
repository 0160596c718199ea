package app.player;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public ConfirmDialogClickListener(JzvdStd player, int opcode) {
        this.opcode = opcode;
        this.player = player;
    }

    final public void onClick(DialogInterface dialog, int which) {
        int opcode = this.opcode;
        JzvdStd player = this.player;
        switch (opcode) {
            case 0:
                dialog.dismiss();
                // Set before resuming. SystemStateReceiver checks Jzvd.U and skips its pause on
                // Wi-Fi loss while it is true.
                Jzvd.U = true;
                if (player.b == 6) {
                    player.i.performClick();
                } else {
                    player.H();
                }
                break;
            // Any opcode other than 0 dismisses, then calls Jzvd.u and player.c, in the same order
            // as DialogCancelListener opcode 0.
            default:
                dialog.dismiss();
                Jzvd.u();
                player.c();
        }
    }

    public final JzvdStd player;
    public final int opcode;
}
