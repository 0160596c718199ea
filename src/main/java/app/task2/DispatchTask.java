/*
 * Runs one of five unrelated jobs chosen by the type field, and target, data and arg mean
 * different things for each type. Type 0 drops a listener from a download session, frees the
 * session once none remain, and now and then purges sessions that have been idle a long time. Type
 * 1 forwards a permission result, and type 2 downloads an image, downsamples it to a 44dp icon and
 * caches it. Type 3 checks a downloaded APK and reports its package name, and any other type shows
 * a centred toast with a success or error icon.
 */
package app.task2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.eg.qc;
import com.tencent.connect.avatar.ImageActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import e0.DownloadInstaller;
import support.EventLogger;
import k4.AppBaseHolder;
import o0.AppDatabase;
import o5.AppContainer;
import p1.PermissionBuilder;
import app.download.BitmapCache;
import app.view.PendingNotification;
import app.download2.DownloadEnvironment;
import app.download2.DownloadSession;
import app.download2.DownloadSessionImpl;
import app.download2.DownloadUrlHelper;
import app.download2.NotificationState;
import app.download2.TaskHolder;
import z4.SessionStore;
import z4.SessionStoreHolder;

// Runnable task for dispatch operations
public final class DispatchTask implements Runnable {
    public final int type;  // 0: release session listener, 1: permission result, 2: icon load, 3: install check, other: toast
    /**
     * Type 0: session URL; 1: permission list; 2: image URL; 3: Context; any other type: the toast
     * text.
     */
    public final Object data;
    /**
     * Type 0: DownloadManager; 1: PermissionBuilder; 2: BitmapCache; 3: download info; any other
     * type: an ImageActivity.
     */
    public final Object target;
    /**
     * Type 0: listener id, where 0 means all listeners; 1: first argument of notifyResult; 2:
     * cache key; 3: switch for where the package name comes from; toast: icon choice.
     */
    public final int arg;

    public DispatchTask(Object target, int arg, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                TaskDispatcher dispatcher = ((DownloadManager) target).dispatcher;
                String url = (String) data;
                // An empty URL skips the whole release, including the periodic cleanup below.
                if (!TextUtils.isEmpty(url)) {
                    boolean filterEnabled = DownloadEnvironment.getConfig().optInt("filter_download_url_key", 0) == 1;
                    DownloadUrlHelper urlHelper = TaskHolder.helper;
                    String cachedKey = urlHelper.resolveCachedUrl(url);
                    ConcurrentHashMap sessionMap = dispatcher.sessionMap;
                    DownloadSession controller;
                    // Uses the same key rule as LookupTask: the cached key only when the filter
                    // flag is 1 and the key is non-empty, otherwise the raw URL. The removal
                    // further down uses this same key, so the map entry that was found is the one
                    // dropped.
                    if (filterEnabled && !TextUtils.isEmpty(cachedKey)) {
                        controller = (DownloadSession) sessionMap.get(cachedKey);
                    } else {
                        controller = (DownloadSession) sessionMap.get(url);
                    }
                    if (controller != null) {
                        DownloadSessionImpl session = (DownloadSessionImpl) controller;
                        ConcurrentHashMap listeners = session.listeners;
                        // arg 0 drops every listener, otherwise only the given one
                        if (arg == 0) {
                            listeners.clear();
                        } else {
                            listeners.remove(Integer.valueOf(arg));
                        }
                        boolean released = false;
                        NotificationState state = session.notificationState;
                        // Once the last listener is gone, the session is deactivated and stamped
                        // with the current time, which the idle purge below measures against.
                        if (listeners.isEmpty()) {
                            session.active = false;
                            session.lastActiveTime = System.currentTimeMillis();
                            if (session.downloadInfo != null) {
                                yb.er(DownloadEnvironment.getContext()).le(session.downloadInfo.yb());
                            }
                            AsyncTask task = session.task;
                            // Only an AsyncTask that has not finished is cancelled, and
                            // interruption is allowed.
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                                session.task.cancel(true);
                            }
                            // downloadInfo is read here, before it is cleared further down, so the
                            // pending notification still receives the info.
                            com.ss.android.socialbase.downloader.yb.h_2 info = session.downloadInfo;
                            state.showing = false;
                            PendingNotification pending = state.pending;
                            if (pending != null) {
                                // Status 2 goes to the pending notification's target, and pending
                                // is then cleared so the same notification is not sent again.
                                AppBaseHolder.sendStatus(((NotificationState) pending.state).target, 2, info);
                                state.pending = null;
                            }
                            com.ss.android.socialbase.downloader.yb.h_2 currentInfo = session.downloadInfo;
                            if (currentInfo != null) {
                                currentInfo.ur();
                            }
                            // Removing queued handler messages and clearing the request and info
                            // references leaves the session with no work before it joins the idle
                            // list.
                            session.handler.removeCallbacksAndMessages(null);
                            session.request = null;
                            session.downloadInfo = null;
                            released = true;
                        } else if (listeners.size() == 1 && listeners.containsKey(Integer.MIN_VALUE)) {
                            com.ss.android.socialbase.downloader.yb.h_2 info = session.downloadInfo;
                            PendingNotification pending = state.pending;
                            if (pending != null) {
                                AppBaseHolder.sendStatus(((NotificationState) pending.state).target, 2, info);
                                state.pending = null;
                            }
                        }
                        CopyOnWriteArrayList idleList = dispatcher.idleList;
                        if (released) {
                            idleList.add(controller);
                            // Under a cached key, every urlKeys entry that points at that key is
                            // removed together with the fileNames entry for the same URL. This
                            // unmaps all URLs that shared the key.
                            if (filterEnabled && !TextUtils.isEmpty(cachedKey)) {
                                sessionMap.remove(cachedKey);
                                Iterator iterator = ((ConcurrentHashMap) urlHelper.urlKeys).entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    if (TextUtils.equals((CharSequence) entry.getValue(), cachedKey)) {
                                        iterator.remove();
                                        ((ConcurrentHashMap) urlHelper.fileNames).remove(entry.getKey());
                                    }
                                }
                            } else {
                                sessionMap.remove(url);
                            }
                        }
                        // idle sessions are purged at most every five minutes
                        long now = System.currentTimeMillis();
                        // Example: with lastCleanupTime 0 and now 400000, the sweep runs and
                        // stores 400000; a release at 600000 then skips it, because only 200000 ms
                        // have passed. The sweep is reached only when a session was found above.
                        if (now - dispatcher.lastCleanupTime >= 300000L) {
                            dispatcher.lastCleanupTime = now;
                            if (!idleList.isEmpty()) {
                                long cleanupTime = System.currentTimeMillis();
                                List<DownloadSession> expired = new ArrayList<>();
                                for (DownloadSession idle : (CopyOnWriteArrayList<DownloadSession>) idleList) {
                                    DownloadSessionImpl idleSession = (DownloadSessionImpl) idle;
                                    // A session qualifies only if it is still inactive and has
                                    // been idle for more than 300000 ms; its id is then removed
                                    // from all three SessionStore maps. Matches are gathered first
                                    // and taken out of idleList with a single removeAll.
                                    if (!idleSession.active && cleanupTime - idleSession.lastActiveTime > 300000L) {
                                        SessionStore store = SessionStoreHolder.store;
                                        long id = idleSession.id;
                                        store.models.remove(Long.valueOf(id));
                                        store.eventConfigs.remove(Long.valueOf(id));
                                        store.controllers.remove(Long.valueOf(id));
                                        expired.add(idle);
                                    }
                                }
                                if (!expired.isEmpty()) {
                                    idleList.removeAll(expired);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // Any exception from notifyResult is caught and passed to mj.t, so it does not
                // escape run.
                try {
                    ((PermissionBuilder) target).notifyResult(arg, (List) data);
                } catch (Exception e) {
                    mj.t(e);
                }
                break;
            }
            case 2: {
                // Image loading
                InputStream is = null;
                ByteArrayOutputStream baos = null;
                ByteArrayInputStream bis = null;
                ByteArrayInputStream bis2 = null;
                try {
                    com.ss.android.socialbase.downloader.e.e_2 resp = com.ss.android.socialbase.downloader.downloader.h_2.t(true, 0, (String) data, null);
                    // A null response ends the job with nothing cached, and the finally block
                    // still runs.
                    if (resp == null) {
                        break;
                    }
                    is = resp.t();
                    baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len;
                    // The whole body is buffered so it can be decoded twice, once for bounds and
                    // once for pixels. Each decode gets its own stream because a decode consumes
                    // its input.
                    while ((len = is.read(buf)) >= 0) {
                        baos.write(buf, 0, len);
                    }
                    baos.flush();
                    bis = new ByteArrayInputStream(baos.toByteArray());
                    bis2 = new ByteArrayInputStream(baos.toByteArray());
                    android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating the
                    // bitmap.
                    options.inJustDecodeBounds = true;
                    android.graphics.BitmapFactory.decodeStream(bis, null, options);
                    // Target edge is 44dp
                    int size = (int) (com.ss.android.socialbase.downloader.downloader.h_2.vz().getResources().getDisplayMetrics().density * 44.0F + 0.5F);
                    int w = options.outWidth;
                    int h = options.outHeight;
                    int sample = 1;
                    // Example at density 2.0: size is (int)(88+0.5)=88. A 400x300 image gives
                    // ratios round(4.55)=5 and round(3.41)=3, so sample is 3. An image within size
                    // on both edges keeps sample 1.
                    if (w > size || h > size) {
                        int ratioW = Math.round((float) w / (float) size);
                        int ratioH = Math.round((float) h / (float) size);
                        sample = Math.min(ratioW, ratioH);
                    }
                    options.inSampleSize = sample;
                    options.inJustDecodeBounds = false;
                    // The same options are reused with inJustDecodeBounds reset, and the decoded
                    // bitmap is stored in the cache under arg.
                    Bitmap bmp = android.graphics.BitmapFactory.decodeStream(bis2, null, options);
                    ((BitmapCache) target).cache.put(arg, bmp);
                } catch (Exception e) {
                    mj.t(e);
                } finally {
                    // All four streams go to i_2.t together, and some of them may still be null
                    // after an early break.
                    com.ss.android.socialbase.downloader.g.i_2.t(is, baos, bis, bis2);
                }
                break;
            }
            case 3: {
                // Install check
                AppDatabase db = AppContainer.getInstance().database;
                // The completion handler comes from downloader.e, which is given target.yb().
                yb downloader = yb.er((Context) data);
                qc completionHandler = downloader.e(((com.ss.android.socialbase.downloader.yb.h_2) target).yb());
                // The check goes on if either the database or the handler exists, and each is then
                // used only when it is non-null.
                if (db != null || completionHandler != null) {
                    File apk = new File(((com.ss.android.socialbase.downloader.yb.h_2) target).le(), ((com.ss.android.socialbase.downloader.yb.h_2) target).tx());
                    // A missing APK file ends the check with no report, and parse errors are
                    // caught below.
                    if (apk.exists()) {
                        try {
                            PackageInfo pkgInfo = DownloadInstaller.getPackageInfo((com.ss.android.socialbase.downloader.yb.h_2) target, apk);
                            if (pkgInfo != null) {
                                String pkgName;
                                // arg 1 forces the package name parsed from the APK. Otherwise
                                // target.zx() is used, and the parsed name is only the fallback
                                // when zx() is empty.
                                if (arg == 1 || TextUtils.isEmpty(((com.ss.android.socialbase.downloader.yb.h_2) target).zx())) {
                                    pkgName = pkgInfo.packageName;
                                } else {
                                    pkgName = ((com.ss.android.socialbase.downloader.yb.h_2) target).zx();
                                }
                                if (db != null) {
                                    int appId = ((com.ss.android.socialbase.downloader.yb.h_2) target).yb();
                                    ((com.ss.android.socialbase.downloader.yb.h_2) target).dt();
                                    // Status 1 is written for the id taken from target.yb().
                                    db.updateStatus(appId, 1);
                                }
                                if (completionHandler != null) {
                                    // The handler receives code 1, the info, the chosen package
                                    // name and an empty string.
                                    completionHandler.t(1, (com.ss.android.socialbase.downloader.yb.h_2) target, pkgName, "");
                                }
                            }
                        } catch (Exception e) {
                            mj.t(e);
                        }
                    }
                }
                break;
            }
            default: {
                // Toast with a success or error icon
                ImageActivity activity = (ImageActivity) target;
                String msg = (String) data;
                int w = ImageActivity.w;
                Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
                // The toast's default view is cast to LinearLayout with the message TextView as
                // its first child, and the icon is later inserted ahead of it at index 0.
                LinearLayout layout = (LinearLayout) toast.getView();
                TextView textView = (TextView) layout.getChildAt(0);
                textView.setPadding(8, 0, 0, 0);
                ImageView imageView = new ImageView(activity);
                // The icon is a 16dp square; arg 0 selects the success drawable and any other
                // value selects the error drawable.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(EventLogger.dpToPx(activity, 16.0f), EventLogger.dpToPx(activity, 16.0f)));
                if (arg == 0) {
                    imageView.setImageDrawable(kotlinx.coroutines.y_2.c(activity, "com.tencent.plus.ic_success.png"));
                } else {
                    imageView.setImageDrawable(kotlinx.coroutines.y_2.c(activity, "com.tencent.plus.ic_error.png"));
                }
                layout.addView(imageView, 0);
                // Orientation 0 lays the icon and text side by side, and gravity 17 centres both
                // the content and the toast on screen.
                layout.setOrientation(0);
                layout.setGravity(17);
                toast.setView(layout);
                toast.setGravity(17, 0, 0);
                toast.show();
                break;
            }
        }
    }

    /**
     * Shortcut for the install check: the context goes in data and the download info in target,
     * which matches the casts in case 3.
     */
    public DispatchTask(Context context, com.ss.android.socialbase.downloader.yb.h_2 info, int arg) {
        this.type = 3;
        this.data = context;
        this.target = info;
        this.arg = arg;
    }
}
