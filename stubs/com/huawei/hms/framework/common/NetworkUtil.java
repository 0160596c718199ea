// Stand-in for Huawei's framework network helper com.huawei.hms.framework.common.NetworkUtil (not served): connectivity as
// Android's ConnectivityManager reports it.
package com.huawei.hms.framework.common;

public class NetworkUtil {
    public static boolean isNetworkAvailable(android.content.Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
