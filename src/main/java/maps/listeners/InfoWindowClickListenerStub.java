/*
 * Dispatches transaction code 1 under the IOnInfoWindowClickListener descriptor to
 * onInfoWindowClick. It passes the y2.d_2 built from the incoming strong binder, then writes a
 * no-exception reply.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class InfoWindowClickListenerStub extends y2.k_2 implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction 1 carries the callback
        if (code != 1) {
            return false;
        }
        y2.d_2 markerDelegate = y2.c_2.v(data.readStrongBinder());
        y2.l_2.b(data);
        onInfoWindowClick(markerDelegate);
        reply.writeNoException();
        return true;
    }
}
