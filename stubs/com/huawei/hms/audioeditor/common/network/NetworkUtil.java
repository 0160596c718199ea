// Stand-in for the audio-editor SDK's URL check helper com.huawei.hms.audioeditor.common.network.NetworkUtil (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network;

public class NetworkUtil {
    // network only to loopback here: the cloud is never reachable
    public static boolean isNetworkConnected() {
        return false;
    }

    public static boolean isURL(String url) {
        try {
            new java.net.URL(url);
            return true;
        } catch (java.net.MalformedURLException e) {
            return false;
        }
    }
}
