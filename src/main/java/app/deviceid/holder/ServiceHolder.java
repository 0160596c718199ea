/*
 * Holds a context, the bound q9 device-id service and its connection; DeviceIdConnection sets and
 * clears the service.
 */
package app.deviceid.holder;

import android.content.Context;

import app.deviceid.service.DeviceIdConnection;
import q9.DeviceIdInterface;

public final class ServiceHolder {

    public Context context = null;
    public DeviceIdInterface service;

    public DeviceIdConnection connection;

}
