// Stand-in for the audio-editor SDK's network state watcher com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup
// (the SDK can't be had): the SDK's cloud is never reachable here, so the network reads as disconnected.
package com.huawei.hms.audioeditor.common.network.http.ability.util.network;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStartup {
    public interface INetworkChangeListener {
        void onNetworkChange();
    }

    private static final List<Consumer<Boolean>> LISTENERS = new CopyOnWriteArrayList<>();

    private NetworkStartup() {
    }

    public static boolean isNetworkConn() {
        return false;
    }

    public static void addNetworkChangeListener(Consumer<Boolean> listener) {
        LISTENERS.add(listener);
    }

    public static void removeNetworkChangeListener(Consumer<Boolean> listener) {
        LISTENERS.remove(listener);
    }
}
