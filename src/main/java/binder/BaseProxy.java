/*
 * Stores the remote binder and the descriptor once, at construction. asBinder hands back that same
 * binder, which is what IInterface requires of a proxy.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Base of a client-side binder proxy: holds the remote binder and the interface descriptor it speaks. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(String descriptor, IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
