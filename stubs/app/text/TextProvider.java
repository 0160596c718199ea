// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.text;

public interface TextProvider {
    String getText();

    boolean check(boolean flag);
}
