// Stand-in for the Lenovo/ZUI device-id service AIDL interface (com.zui.deviceidservice.IDeviceidInterface) of the vendor OAID SDK (not served).
package q0;

import android.os.IInterface;

/** Binder interface of the ZUI device-id service. */
public interface DeviceIdInterface extends IInterface {
}
