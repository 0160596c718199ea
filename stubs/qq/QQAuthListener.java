// Stand-in for the QQ open SDK's UI listener (login and share results reach the app through it; the
// SDK is not served).
package qq;

public interface QQAuthListener {
    void onComplete(Object response);

    void onError(QQAuthError error);

    void onCancel();

    void onWarning();
}
