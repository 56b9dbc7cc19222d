/*
 * Dispatches code 1 under the IOnMapLoadedCallback descriptor to onMapLoaded. The call carries no
 * arguments, so nothing is read from data.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class MapLoadedCallbackStub extends y2.k_2 implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
