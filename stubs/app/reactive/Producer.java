// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.reactive;

public interface Producer {
    void request(long n);
}
