// Stand-in for the ad download SDK's download interceptor chain (renamed to chain.InterceptorChain, not
// served): it holds no interceptor, so a chain moved on has nothing to run.
package chain;

import com.ss.android.socialbase.downloader.yb.h_2;

import retry.RetryCallback;

public final class InterceptorChain {
    /** Runs the interceptor at this index for the download; there is none. */
    public void proceed(h_2 downloadInfo, int index, RetryCallback callback) {
    }
}
