/*
 * Sets up the download stack for the process and lets other code queue download work. The
 * constructor wires the application context, database, listeners and image loader into
 * AppContainer and DownloadEnvironment. getInstance hands creation to DownloadInstaller.submit.
 * Lookup and request calls do not run on the caller's thread: they are wrapped in LookupTask or
 * RequestTask and submitted the same way, and those tasks then act on this instance's shared
 * TaskDispatcher.
 */
package app.task2;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.er.gs;
import com.ss.android.socialbase.downloader.impls.pb;
import e0.DownloadInstaller;
import g5.DownloadListenerImpl;
import g5.ServiceFactory;
import h5.ImageLoaderHolder;
import k4.AppBaseHolder;
import k5.Downloader;
import o0.AppDatabase;
import o5.AppContainer;
import o5.AppInitListener;
import p1.PermissionBuilder;
import app.download2.DownloadEnvironment;
import y1.InstanceCreator;
import z4.SessionStoreHolder;
import downloadcallback.TaskCallback;
import downloadapi.TaskConfig;
import downloadapi.TaskInfo;
import downloadapi.TaskStatus;

public final class DownloadManager {
    /**
     * Volatile, so the unlocked null check in getInstance sees a value written by another thread.
     */
    public static volatile DownloadManager instance;
    /**
     * Filled lazily by getDownloader from the process-wide
     * UnsupportedAlgorithmException.downloadlib_instance.
     */
    public UnsupportedAlgorithmException cachedDownloader;
    public final TaskDispatcher dispatcher = TaskDispatcher.obtain();
    public final ListenerHub listenerHub = new ListenerHub();
    public long startTime = System.currentTimeMillis();
    public final ConfigLoader config;

    public DownloadManager(Context context) {
        JSONObject envConfig = DownloadEnvironment.config;
        // Both the context and its application context must be non-null. Otherwise construction
        // fails with IllegalArgumentException before any global state is written.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        // The application context is stored first because the calls that follow read it back
        // through DownloadEnvironment.getContext().
        DownloadEnvironment.appContext = context.getApplicationContext();
        yb.er(DownloadEnvironment.getContext());
        SessionStoreHolder.store.init();
        AppContainer container = AppContainer.getInstance();
        Context envContext = DownloadEnvironment.getContext();
        ServiceFactory serviceFactory = new ServiceFactory();
        AppDatabase appDatabase = new AppDatabase(context);
        UnsupportedCredentialTypeException uce = new UnsupportedCredentialTypeException();
        container.serviceFactory = serviceFactory;
        container.database = appDatabase;
        container.credentialHandler = uce;
        // the downloader is set up only once per process
        if (envContext != null && !AppContainer.initialized) {
            gs.t("application/vnd.android.package-archive");
            com.ss.android.socialbase.downloader.downloader.h_2.t(envContext);
            com.ss.android.socialbase.downloader.downloader.h_2.t(new PermissionBuilder(12));
            container.initDownloader();
            pb.t(new AppInitListener());
            // The flag is set only after every setup call has returned, so an exception part way
            // through leaves it false and a later construction repeats the block.
            AppContainer.initialized = true;
        }
        DownloadListenerImpl dl = new DownloadListenerImpl();
        AppContainer.getInstance().downloadListener = dl;
        yb.er(context).t(dl);
        AppContainer.getInstance();
        AppBaseHolder baseHolder = new AppBaseHolder(18);
        yb.er(com.ss.android.socialbase.downloader.downloader.h_2.vz()).t(baseHolder);
        com.ss.android.socialbase.downloader.downloader.h_2.t((com.ss.android.socialbase.downloader.tx.h_2) new AppBaseHolder(22));
        AppContainer container3 = AppContainer.getInstance();
        // The second check under the class lock stops two threads that both saw null from each
        // creating a holder.
        if (ImageLoaderHolder.instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (ImageLoaderHolder.instance == null) {
                    ImageLoaderHolder.instance = new ImageLoaderHolder();
                }
            }
        }
        container3.imageLoader = ImageLoaderHolder.instance;
        // Config is loaded last, after all of the global wiring above.
        config = ConfigLoader.load();
    }

    /**
     * Returns null for a null or empty URL without touching the downloader; otherwise the lookup
     * goes to AppContainer.queryDownloadInfo with the environment context.
     */
    public static com.ss.android.socialbase.downloader.yb.h_2 findTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        AppContainer.getInstance();
        Context ctx = DownloadEnvironment.getContext();
        return AppContainer.queryDownloadInfo(ctx, url);
    }

    public static com.ss.android.socialbase.downloader.yb.h_2 queryTask(String urlOrHash) {
        if (TextUtils.isEmpty(null)) {
            return findTask(urlOrHash);
        }
        return yb.er(DownloadEnvironment.getContext()).er(urlOrHash, null);
    }

    /**
     * Does not assign instance itself: while it is null, it submits an InstanceCreator through
     * DownloadInstaller and returns whatever instance holds at that moment.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    DownloadInstaller.submit(new InstanceCreator(context, 1));
                }
            }
        }
        return instance;
    }

    /**
     * Caches the shared UnsupportedAlgorithmException singleton, which is created under its class
     * lock on first use, so later calls skip both the static field and the lock.
     */
    public final Downloader getDownloader() {
        if (cachedDownloader == null) {
            if (UnsupportedAlgorithmException.downloadlib_instance == null) {
                synchronized (UnsupportedAlgorithmException.class) {
                    if (UnsupportedAlgorithmException.downloadlib_instance == null) {
                        UnsupportedAlgorithmException.downloadlib_instance = new UnsupportedAlgorithmException();
                    }
                }
            }
            cachedDownloader = UnsupportedAlgorithmException.downloadlib_instance;
        }
        return cachedDownloader;
    }

    /**
     * The session lookup or enqueue happens only when the submitted LookupTask executes.
     */
    public final void enqueueLookup(Context ctx, int mode, TaskCallback callback, TaskConfig req) {
        DownloadInstaller.submit(new LookupTask(this, ctx, mode, callback, req));
    }

    /**
     * Same deferral for dispatch: RequestTask forwards these values with a null reporter and a
     * null callback.
     */
    public final void enqueueRequest(String url, long taskId, int mode, TaskInfo params, TaskStatus listener) {
        DownloadInstaller.submit(new RequestTask(this, url, taskId, mode, params, listener));
    }
}
