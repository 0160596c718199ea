/*
 * Holds a context, the bound q0 device-id service and its connection; DeviceIdConnection sets and
 * clears the service.
 */
package app.deviceid.service;

import android.content.Context;

import q0.DeviceIdInterface;

public final class DeviceIdHolder {

    public Context context = null;
    public DeviceIdInterface service;

    public DeviceIdConnection connection;

}
