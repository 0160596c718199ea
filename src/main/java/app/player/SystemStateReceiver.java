package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import cn.jzvd.JZUtils;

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
                    JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT = level * 100 / scale;
                    this.player.setBatteryLevel();

                    // player.battertReceiver is unregistered after one battery reading; any failure there is
                    // only logged.
                    try {
                        this.player.getContext().unregisterReceiver(this.player.battertReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    boolean connected = JZUtils.isWifiConnected(context);

                    // Acts only when the Wi-Fi state changes, so repeated broadcasts with the same
                    // state do nothing.
                    if (this.isWifi != connected) {
                        this.isWifi = connected;

                        // Clicks only when Wi-Fi was lost, the tip was not shown and it plays. The tip follows
                        // the click.
                        if (!connected && !Jzvd.WIFI_TIP_DIALOG_SHOWED && this.player.state == Jzvd.STATE_PLAYING) {
                            this.player.startButton.performClick();
                            this.player.showWifiDialog();
                        }
                    }
                }
        }
    }

    public final JzvdStd player;
    public final int opcode;
    // The player's own Wi-Fi flag is protected in JzvdStd; the receiver keeps the last state it saw.
    public boolean isWifi;
}
