/*
 * Binder interface for one remote call that sends a Bundle and gets a Bundle back.
 * Stub.asInterface turns an IBinder into this interface: it returns null for a null binder, the
 * local object when queryLocalInterface yields one implementing this interface, and otherwise a
 * Proxy that marshals each call through the binder.
 */
package play.referrer;

import aidl.BaseProxy;
import aidl.BaseStub;
import aidl.ParcelCodec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract class Stub extends BaseStub implements IInstallReferrerService {
        public static IInstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A same-process implementation found under this descriptor is used directly, with no
            // parceling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof IInstallReferrerService) {
                return (IInstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends BaseProxy implements IInstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = obtainData();
                ParcelCodec.writeParcelable(data, bundle);
                Parcel reply = transactAndRead(data);
                Bundle bundle2 = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read from it, since reading
                // needs the parcel's data.
                reply.recycle();
                return bundle2;
            }
        }
    }
}
