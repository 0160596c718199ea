/*
 * Finds or creates the download session for a request submitted through
 * DownloadManager.enqueueLookup. Sessions are keyed by the request's referrer URL, or by a cached
 * or hashed key when the filter_download_url_key config flag is 1, and are looked up in the
 * dispatcher's sessionMap. A session that is found gets reattached and resumed. Otherwise one of
 * four TaskDispatcher enqueue methods is chosen by whether the filter is on, whether a key exists
 * and whether the dispatcher's idleList is empty.
 */
package app.task2;

import android.content.Context;
import android.text.TextUtils;

import download.DownloadTaskConfig;
import app.download2.DownloadEnvironment;
import app.download2.DownloadSession;
import app.download2.DownloadSessionImpl;
import app.download2.DownloadUrlHelper;
import app.download2.TaskHolder;
import downloadcallback.TaskCallback;
import downloadapi.TaskConfig;

// Runnable task for lookup/enqueue operations
public final class LookupTask implements Runnable {
    public final DownloadManager manager;
    public final Context context;
    public final int mode;
    public final TaskCallback callback;
    public final TaskConfig request;

    @Override
    public final void run() {
        TaskDispatcher dispatcher = manager.dispatcher;
        Context ctx = context;
        int opMode = mode;
        TaskCallback cb = callback;
        TaskConfig req = request;
        // A null request, or one with an empty referrer, does nothing and leaves the callback
        // uncalled.
        if (req != null) {
            DownloadSession sess = null;
            // This cast requires every request to be a DownloadTaskConfig, and its referrer is
            // where the session key comes from.
            String url = ((DownloadTaskConfig) req).referrer;
            if (!TextUtils.isEmpty(url)) {
                boolean filterEnabled = DownloadEnvironment.getConfig().optInt("filter_download_url_key", 0) == 1;
                DownloadUrlHelper urlHelper = TaskHolder.helper;
                String cachedKey = urlHelper.resolveCachedUrl(url);
                // With the flag on and a cached key found, the session is looked up under that
                // key, and the key becomes tempName when none was set.
                if (filterEnabled && !TextUtils.isEmpty(cachedKey)) {
                    sess = (DownloadSession) dispatcher.sessionMap.get(cachedKey);
                    if (req instanceof DownloadTaskConfig) {
                        DownloadTaskConfig dReq = (DownloadTaskConfig) req;
                        if (TextUtils.isEmpty(dReq.tempName)) {
                            dReq.tempName = cachedKey;
                        }
                    }
                } else {
                    sess = (DownloadSession) dispatcher.sessionMap.get(url);
                }
                if (sess != null) {
                    // reuse the running session
                    DownloadSessionImpl matched = (DownloadSessionImpl) sess;
                    // The order is: attach the new context, update the mode and callback, swap in
                    // the request, then resume.
                    matched.attach(ctx);
                    matched.update(opMode, cb);
                    matched.setConfig(req);
                    matched.resume();
                } else if (!dispatcher.idleList.isEmpty()) {
                    // enqueue based on filter
                    if (filterEnabled) {
                        if (!TextUtils.isEmpty(cachedKey)) {
                            dispatcher.enqueueWithKey(ctx, opMode, cb, req, cachedKey);
                        } else {
                            // With no cached key, a hash of the request is used instead; if that
                            // is empty too, the request goes to enqueueNew with no key.
                            String hash = urlHelper.generateFileHash(req);
                            if (TextUtils.isEmpty(hash)) {
                                dispatcher.enqueueNew(ctx, opMode, cb, req);
                            } else {
                                dispatcher.enqueueWithKey(ctx, opMode, cb, req, hash);
                                // tempName is filled only when it is empty, and only after the
                                // enqueue call has returned.
                                if (req instanceof DownloadTaskConfig) {
                                    DownloadTaskConfig dReq = (DownloadTaskConfig) req;
                                    if (TextUtils.isEmpty(dReq.tempName)) {
                                        dReq.tempName = hash;
                                    }
                                }
                            }
                        }
                    } else {
                        dispatcher.enqueueNew(ctx, opMode, cb, req);
                    }
                } else if (filterEnabled) {
                    // With an empty idle list the same key choice applies, but through
                    // enqueueCached, and through enqueueFallback when no key is available.
                    if (!TextUtils.isEmpty(cachedKey)) {
                        dispatcher.enqueueCached(ctx, opMode, cb, req, cachedKey);
                    } else {
                        String hash = urlHelper.generateFileHash(req);
                        if (!TextUtils.isEmpty(hash)) {
                            dispatcher.enqueueCached(ctx, opMode, cb, req, hash);
                            if (req instanceof DownloadTaskConfig) {
                                DownloadTaskConfig dReq = (DownloadTaskConfig) req;
                                if (TextUtils.isEmpty(dReq.tempName)) {
                                    dReq.tempName = hash;
                                }
                            }
                        } else {
                            dispatcher.enqueueFallback(ctx, opMode, cb, req);
                        }
                    }
                } else {
                    // With the filter off, the request takes the keyless fallback, the same call
                    // used when no hash could be made.
                    dispatcher.enqueueFallback(ctx, opMode, cb, req);
                }
            }
        }
    }

    public LookupTask(DownloadManager manager, Context context, int mode, TaskCallback callback, TaskConfig request) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
        this.callback = callback;
        this.request = request;
    }
}
