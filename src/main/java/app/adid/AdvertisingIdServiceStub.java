/*
 * Turns a raw IBinder into an AdvertisingIdService.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BaseStub implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder binder) {
        AdvertisingIdService service;
        if (binder == null) {
            return null;
        }
        // If the binder's local interface implements AdvertisingIdService, that object is used
        // directly; otherwise calls go through a new AdvertisingIdServiceProxy. A null binder
        // yields null.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            service = (AdvertisingIdService) queryLocalInterface;
        } else {
            service = new AdvertisingIdServiceProxy(binder);
        }
        return service;
    }
}
