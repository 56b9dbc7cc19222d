/*
 * Base for client-side binder proxies. It keeps the remote IBinder, stamps each request parcel
 * with a fixed interface token and runs a synchronous transaction. Subclasses call
 * obtainRequestParcel, write their arguments, then pass that parcel to transactAndRead, and read
 * and recycle the reply it returns.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdBinderBase implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    // The given descriptor is ignored; the advertising id service token is always used.
    protected AdvertisingIdBinderBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(this.descriptor);
        return p;
    }

    /**
     * The data parcel is recycled in every outcome, but the reply is recycled only on failure, so
     * on success the caller owns it. readException rethrows any exception the remote side wrote
     * into the reply.
     */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
    }
}
