// Stand-in for the Lenovo/ZUI device-id service AIDL interface (org.repackage.com.zui.deviceidservice.IDeviceidInterface) of the vendor OAID SDK (not served).
package q9;

import android.os.IInterface;

/** Binder interface of the ZUI device-id service. */
public interface DeviceIdInterface extends IInterface {
}
