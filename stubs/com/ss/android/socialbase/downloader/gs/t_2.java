// Stand-in for the ad download SDK's download info (com.ss.android.socialbase.downloader.gs.t_2, not served); no ad
// download runs here, so none is ever made.
package com.ss.android.socialbase.downloader.gs;

public class t_2 {
    private final int code;
    private final String message;

    public t_2() {
        this(0, null);
    }

    public t_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The failure's code. */
    public int t() {
        return code;
    }

    /** The failure's message. */
    public String er() {
        return message;
    }
}
