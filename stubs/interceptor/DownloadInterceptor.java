// Stand-in for the ad download SDK's download interceptor (renamed to interceptor.DownloadInterceptor, not served).
package interceptor;

public final class DownloadInterceptor {
    public final int kind;

    public DownloadInterceptor(int kind) {
        this.kind = kind;
    }
}
