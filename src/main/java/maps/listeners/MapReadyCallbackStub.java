/*
 * Dispatches code 1 under the IOnMapReadyCallback descriptor to onMapReady and converts the
 * incoming binder into a FragmentInjectors in place. A null binder is passed on as a null
 * delegate, so onMapReady may receive null.
 */
package maps.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MapReadyCallbackStub extends y2.k_2 implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        FragmentInjectors mapDelegate;
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            mapDelegate = null;
        } else {
            // Use the in-process delegate if there is one, otherwise wrap the remote binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            mapDelegate = localInterface instanceof FragmentInjectors ? (FragmentInjectors) localInterface : new AdminSettingsInjectorA(binder);
        }
        y2.l_2.b(data);
        onMapReady(mapDelegate);
        reply.writeNoException();
        return true;
    }
}
