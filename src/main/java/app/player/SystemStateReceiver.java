package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import app.launch.AppLaunchHelper;

public final class SystemStateReceiver extends BroadcastReceiver {

    public SystemStateReceiver(JzvdStd player, int opcode) {
        this.opcode = opcode;
        this.player = player;
    }

    final public void onReceive(Context context, Intent intent) {
        switch (opcode) {
            case 0:
                // Missing extras default to level 0 and scale 100. level*100/scale gives a
                // percentage, so level 45 of scale 50 gives 90.
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);
                    JzvdStd.R0 = level * 100 / scale;
                    this.player.P();

                    // player.z0 is unregistered after one battery reading; any failure there is
                    // only logged.
                    try {
                        this.player.I.unregisterReceiver(this.player.z0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    boolean connected = AppLaunchHelper.isWifiConnected(context);

                    // Acts only when the Wi-Fi state changes, so repeated broadcasts with the same
                    // state do nothing.
                    if (this.player.N0 != connected) {
                        this.player.N0 = connected;

                        // Clicks only when Wi-Fi was lost, Jzvd.U is false and b is 5. F() follows
                        // the click.
                        if (!connected && !Jzvd.U && this.player.b == 5) {
                            this.player.i.performClick();
                            this.player.F();
                        }
                    }
                }
        }
    }

    public final JzvdStd player;
    public final int opcode;
}
