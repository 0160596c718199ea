// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.json;

public interface InstanceFactory {
    Object construct();
}
