// Stand-in for the client proxy of the Lenovo/ZUI device-id service AIDL interface (org.repackage.com.zui.deviceidservice.IDeviceidInterface) of the vendor OAID SDK (not served).
package q9;

import android.os.IBinder;

/** Client side of the ZUI device-id service: wraps the remote binder. */
public final class DeviceIdProxy implements DeviceIdInterface {
    /**
     * Unlike an AIDL proxy, this forwards no service calls.
     */
    private final IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
