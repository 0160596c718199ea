/*
 * Stores a bound device-id service into one of two holder types chosen by the type code. Code 0
 * writes a q0 interface into a DeviceIdHolder, and any other code writes a q9 interface into a
 * ServiceHolder. On connect the binder becomes the interface for that variant, and on disconnect
 * the holder's service is set to null. The target must match the code, or the cast throws.
 */
package app.deviceid.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceid.holder.ServiceHolder;
import q0.DeviceIdInterface;
import q0.DeviceIdProxy;

public final class DeviceIdConnection
        implements ServiceConnection {

    public final int type;
    public final Object target;

    // Uses the in-process interface when available, otherwise wraps the binder in a proxy.
    private synchronized void onBinderConnected(IBinder service) {
        DeviceIdHolder holder = (DeviceIdHolder) target;
        DeviceIdInterface deviceIdService;
        if (service == null) {
            deviceIdService = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor. A null binder stores null, so users of the holder must check
            // service before calling it.
            IInterface local = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            deviceIdService = local != null && local instanceof DeviceIdInterface
                    ? (DeviceIdInterface) local : new DeviceIdProxy(service);
        }
        holder.service = deviceIdService;
    }

    private synchronized void onRemoteBinderConnected(IBinder service) {
        ServiceHolder holder = (ServiceHolder) target;
        q9.DeviceIdInterface deviceIdService;
        if (service == null) {
            deviceIdService = null;
        } else {
            // Matches the type 0 path but uses the other descriptor and the q9 types.
            IInterface local = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdService = local != null && local instanceof q9.DeviceIdInterface
                    ? (q9.DeviceIdInterface) local : new q9.DeviceIdProxy(service);
        }
        holder.service = deviceIdService;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (type) {
            case 0:
                ((DeviceIdHolder) target).service = null;
                break;
            default:
                ((ServiceHolder) target).service = null;
                break;
        }
    }

    public DeviceIdConnection(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final synchronized void onServiceConnected(ComponentName name,
                                                      IBinder service) {
        switch (type) {
            case 0:
                this.onBinderConnected(service);
                break;
            default:
                this.onRemoteBinderConnected(service);
                break;
        }
    }

}
