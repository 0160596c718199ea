// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.login;

/** The channel values a QQ login is tagged with. */
public final class LoginConfig {
    public static boolean isOem;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;
}
