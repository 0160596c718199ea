/*
 * Casts the stored client to DownloadServiceClient and changes its connection fields only while
 * holding the client's lock. This keeps those updates from interleaving with other code that takes
 * the same lock.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ipc.DownloadServiceClient;
import app.ipc.ServiceProxy;

/**
 * The connection DownloadServiceClient binds with: once the service is bound, events go to it
 * through a ServiceProxy and the buffered ones are sent; after a disconnect they are buffered again.
 */
public final class ServiceCallback implements ServiceConnection {
    public final Object client;
    public final int kind;

    public ServiceCallback(Object client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        DownloadServiceClient serviceClient = (DownloadServiceClient) client;
        synchronized (serviceClient.lock) {
            serviceClient.service = new ServiceProxy(binder);
            // binding is cleared on both connect and disconnect, because the bind attempt has
            // ended either way.
            serviceClient.binding = false;
            // Runs after service is set and inside the lock, so the flush sees the new proxy.
            serviceClient.flushPending();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        DownloadServiceClient serviceClient = (DownloadServiceClient) client;
        synchronized (serviceClient.lock) {
            serviceClient.service = null;
            serviceClient.binding = false;
        }
    }
}
