// Stand-in for the QQ open SDK's error value handed to QQAuthListener.onError (not served).
package qq;

public class QQAuthError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public QQAuthError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
