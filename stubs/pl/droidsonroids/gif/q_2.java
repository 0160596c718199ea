// Stand-in for the npth crash SDK's file-name prefix (a static field renamed into pl.droidsonroids.gif.q_2, not served) that app/debug/monitor/NpthFileFilter matches; the stand-in SDK writes no such files.
package pl.droidsonroids.gif;

public final class q_2 {
    public static String a = "npth_";

    private q_2() {
    }
}
