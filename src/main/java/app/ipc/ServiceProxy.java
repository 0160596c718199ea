/*
 * Client-side binder proxy that marshals one er event into a Parcel and sends it synchronously to
 * the remote service. The interface descriptor is shared through the static field on ServiceStub
 * and is filled from the config the first time a proxy is built.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ss.android.downloadlib.t.t.er;

import org.json.JSONObject;

import app.download2.DownloadEnvironment;
import app.text.TextCodec;

public final class ServiceProxy implements RemoteEventService {
    /**
     * The remote binder; every call goes through its transact.
     */
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        // The interface descriptor is decoded lazily from the environment config.
        if (TextUtils.isEmpty(ServiceStub.descriptor)) {
            JSONObject config = DownloadEnvironment.getConfig();
            String key = config.optString("s");
            ServiceStub.descriptor = TextCodec.decode(config.optString("r"), key);
        }
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Parcel layout: interface token, then 1 followed by the event's own parcel form, or just 0
     * for a null event, then a null binder slot. Transaction code 1 with flags 0 blocks until the
     * reply arrives.
     */
    public final void sendEvent(er event) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceStub.descriptor);
            if (event != null) {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeStrongBinder(null);
            this.binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels return to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
