/*
 * Base binder type holding the shared interface descriptor used by the proxy.
 */
package app.ipc;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteEventService {
    public static String descriptor = "";
}
