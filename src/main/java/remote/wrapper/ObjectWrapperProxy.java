/*
 * Binder proxy that passes a fixed interface descriptor and the remote binder to BaseProxy.
 */
package remote.wrapper;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder) {
        super("com.google.android.gms.dynamic.IObjectWrapper", iBinder);
    }
}
