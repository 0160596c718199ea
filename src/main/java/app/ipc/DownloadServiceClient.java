/*
 * Delivers event objects of type er to a remote service over a bound connection. Callers reach it
 * through the lazily created singleton and call enqueue. enqueue sends at once when a service is
 * attached, and otherwise starts or awaits a bind and parks the event in pendingEvents.
 * flushPending later drains that list through the attached service. bind reads the service action,
 * the expected package and the app name once from the environment config, then binds only when
 * exactly one service resolves for that action from the expected package. All instances share
 * these three static strings.
 */
package app.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.airbnb.lottie.z_2;
import com.bytedance.sdk.component.utils.mj;
import com.ss.android.downloadlib.t.t.er;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.download2.DownloadEnvironment;
import app.service.ServiceCallback;
import app.text.TextCodec;

public final class DownloadServiceClient {
    /**
     * Stamped onto every enqueued event; falls back to the context package name when the config
     * yields nothing.
     */
    public static String appName = "";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DownloadServiceClient instance = null;
    public static String serviceAction = "";
    public static String servicePackage = "";
    public Context context;
    public boolean foreground = false;
    /**
     * Treated as "a bind is already under way" by both enqueue and bind, so no second bind is
     * started.
     */
    public volatile boolean binding = false;
    /**
     * Pairs of event and null, waiting for a service; only flushPending empties it.
     */
    public final ArrayList pendingEvents = new ArrayList();
    public final ArrayList pendingQueue = new ArrayList();
    public final String channelId = "";
    /**
     * Passed to bindService as the connection.
     */
    public final ServiceCallback connection = new ServiceCallback(this, 1);
    /**
     * Guards enqueue so that reading service and appending to pendingEvents happen together.
     */
    public final Object lock = new Object();
    /**
     * Null until a connection is attached; every send casts it to ServiceProxy.
     */
    public RemoteEventService service = null;

    public DownloadServiceClient() {
    }

    /**
     * The second null check inside the class lock stops two racing threads from each creating an
     * instance.
     */
    public static DownloadServiceClient getInstance() {
        if (instance == null) {
            synchronized (DownloadServiceClient.class) {
                if (instance == null) {
                    instance = new DownloadServiceClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends each parked event in insertion order; a RemoteException is passed to mj.t and the loop
     * moves on, so one failed event does not block the rest.
     */
    public final void flushPending() {
        for (Pair pair : (ArrayList<Pair>) this.pendingEvents) {
            try {
                er event = (er) pair.first;
                z_2.a(pair.second);
                ((ServiceProxy) this.service).sendEvent(event);
            } catch (RemoteException e) {
                mj.t(e);
            }
        }
        // Cleared after the loop, so events that failed to send are discarded rather than retried.
        this.pendingEvents.clear();
    }

    public final void enqueue(er event) {
        synchronized (this.lock) {
            // Overwrites any app name already on the event; only the channel field (g) keeps a
            // caller-supplied value.
            event.f = appName;
            if (TextUtils.isEmpty(event.g)) {
                event.g = this.channelId;
            }
            // Read once into a local so the null check and the send use the same reference.
            RemoteEventService currentService = this.service;
            if (currentService != null) {
                try {
                    ((ServiceProxy) currentService).sendEvent(event);
                } catch (RemoteException e) {
                    mj.t(e);
                }
            } else if (this.binding || bind(this.context, this.foreground)) {
                // Kept until the service connection is established.
                this.pendingEvents.add(Pair.create(event, null));
            }
        }
    }

    /**
     * Returns true when a bind is unnecessary (already attached or binding) or bindService
     * accepted the request, and false when no matching service resolves. With a null context it
     * updates only the config strings and the foreground flag, and still returns true, so enqueue
     * parks the event even though nothing was bound.
     */
    public final boolean bind(Context context, boolean foreground) {
        // The static strings are decoded once per process, using the config value under "s" as the
        // shared key.
        if (TextUtils.isEmpty(serviceAction)) {
            JSONObject config = DownloadEnvironment.getConfig();
            String key = config.optString("s");
            serviceAction = TextCodec.decode(config.optString("q"), key);
            servicePackage = TextCodec.decode(config.optString("u"), key);
            appName = TextCodec.decode(config.optString("w"), key);
        }
        this.foreground = foreground;
        if (context != null) {
            // The application context is kept, so the client does not hold on to a short-lived
            // caller context.
            this.context = context.getApplicationContext();
            if (TextUtils.isEmpty(appName)) {
                appName = this.context.getPackageName();
            }
            // Checked only after the context is saved, so a later call can still refresh the
            // stored context.
            if (this.service != null || this.binding) {
                return true;
            }
            Intent intent = new Intent();
            intent.setAction(serviceAction);
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
            // Only a single resolved service from the expected package gets an explicit component.
            if (services != null && services.size() == 1) {
                Iterator<ResolveInfo> it = services.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ServiceInfo serviceInfo = it.next().serviceInfo;
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if (servicePackage.equals(packageName)) {
                        Intent targetIntent = new Intent(intent);
                        targetIntent.setComponent(new ComponentName(packageName, className));
                        // Flag 33 is BIND_AUTO_CREATE (1) plus BIND_WAIVE_PRIORITY (32); the
                        // result reports whether the system accepted the bind request.
                        return this.context.bindService(targetIntent, this.connection, 33);
                    }
                }
            }
            // No single service from the expected package: the bind fails.
            return false;
        }
        return true;
    }
}
