package app.ipc;

import android.os.IInterface;

/** Binder interface of the download service that receives the app's download events. */
public interface RemoteEventService extends IInterface {
}
