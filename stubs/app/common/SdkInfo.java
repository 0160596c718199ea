// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.common;

public final class SdkInfo {
    public static final SdkInfo instance = new SdkInfo();
    public final String version = "3.5.13.lite";
}
