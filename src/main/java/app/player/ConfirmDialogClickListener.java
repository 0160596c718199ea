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
                // Set before resuming. SystemStateReceiver checks Jzvd.WIFI_TIP_DIALOG_SHOWED and skips its pause on
                // Wi-Fi loss while it is true.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                if (player.state == Jzvd.STATE_PAUSE) {
                    player.startButton.performClick();
                } else {
                    player.startVideo();
                }
                break;
            // Any opcode other than 0 dismisses, then calls Jzvd.releaseAllVideos and player.clearFloatScreen, in the same order
            // as DialogCancelListener opcode 0.
            default:
                dialog.dismiss();
                Jzvd.releaseAllVideos();
                player.clearFloatScreen();
        }
    }

    public final JzvdStd player;
    public final int opcode;
}
