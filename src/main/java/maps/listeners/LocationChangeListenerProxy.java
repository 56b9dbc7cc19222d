/*
 * Binds a remote binder to the IOnLocationChangeListener descriptor through y2.a_2 and exposes it
 * as MainApi.
 */
package maps.listeners;

import android.os.IBinder;

public final class LocationChangeListenerProxy extends y2.a_2 implements MainApi {
    LocationChangeListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

}
