// Stand-in for the ad download SDK's HTTP header (com.ss.android.socialbase.downloader.yb.gs, not served): a name and a value.
package com.ss.android.socialbase.downloader.yb;

public final class gs {
    public final String name;
    public final String value;

    public gs(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
