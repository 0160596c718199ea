// Stand-in for the ad download SDK's download-dialog gate (not served): keeps whether its dialog is up; no ad
// download asks for notifications here.
package app.download;

public final class DialogGate {
    private static volatile boolean active;

    private DialogGate() {
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isNotificationEnabled() {
        return false;
    }
}
