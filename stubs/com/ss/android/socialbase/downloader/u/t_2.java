// Stand-in for the ad download SDK's per-download settings (com.ss.android.socialbase.downloader.u.t_2, not
// served). No settings are delivered here, so every key reads as its default.
package com.ss.android.socialbase.downloader.u;

public final class t_2 {
    private static final t_2 EMPTY = new t_2();

    private t_2() {
    }

    /** The settings of the download with this id. */
    public static t_2 t(int downloadId) {
        return EMPTY;
    }

    /** The global settings. */
    public static t_2 h() {
        return EMPTY;
    }

    /** The settings of a download's settings object. */
    public static t_2 t(org.json.JSONObject settings) {
        return EMPTY;
    }

    /** A boolean setting, false when absent. */
    public boolean t(String key) {
        return false;
    }

    /** A string setting, null when absent. */
    public String h(String key) {
        return null;
    }

    /** An array setting, null when absent. */
    public org.json.JSONArray gs(String key) {
        return null;
    }

    /** An int setting, 0 when absent. */
    public int er(String key) {
        return 0;
    }

    /** An int setting, the default when absent. */
    public int t(String key, int defaultValue) {
        return defaultValue;
    }

    /** A text setting, the default when absent. */
    public String t(String key, String defaultValue) {
        return defaultValue;
    }

    /** The settings of an ad download record. */
    public static t_2 t(Object record) {
        return EMPTY;
    }
}
