/*
 * Dispatches code 1 under the IOnMapLongClickListener descriptor to onMapLongClick with a LatLng
 * built through LatLng.CREATOR; other codes return false.
 */
package maps.listeners;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickListenerStub extends y2.k_2 implements MapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        LatLng latLng = (LatLng) y2.l_2.a(data, LatLng.CREATOR);
        y2.l_2.b(data);
        // The reply gets its no-exception marker only after the callback has returned normally.
        onMapLongClick(latLng);
        reply.writeNoException();
        return true;
    }
}
