/*
 * Client interface to the advertising id service: it fetches the id and queries the limit-tracking
 * flag, both over binder.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean value) throws RemoteException;
}
