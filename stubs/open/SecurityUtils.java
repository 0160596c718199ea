// Stand-in for the QQ open SDK's web security setup (renamed to open.SecurityUtils, not served): QQ is not on this
// device, so nothing is set up.
package open;

public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static void apply(String primary, String secondary) {
    }
}
