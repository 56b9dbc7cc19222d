/*
 * Binder client for AdvertisingIdService. Each call builds a token-stamped request and transacts
 * with a fixed code, 1 for the id and 2 for the flag. It then reads one value from the reply and
 * recycles it.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdBinderBase implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // app.adid.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled(boolean value) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The request carries a single boolean written through ParcelCodec, and the reply's
        // boolean is decoded the same way.
        ParcelCodec.writeBoolean(data, true);
        Parcel reply = transactAndRead(2, data);
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override // app.adid.AdvertisingIdService
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
