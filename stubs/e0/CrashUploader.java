// Stand-in for the ad SDK crash module's uploader (renamed into e0, not served): the crash server is not
// reachable here, so a post sends nothing and reports failure.
package e0;

public final class CrashUploader {
    private CrashUploader() {
    }

    public static boolean post(String url, String body, boolean encrypt) {
        return false;
    }
}
