/*
 * Dispatches code 1 under the IOnInfoWindowLongClickListener descriptor to onInfoWindowLongClick;
 * other codes return false.
 */
package maps.listeners;

import android.os.Parcel;

public abstract class InfoWindowLongClickListenerStub extends y2.k_2 implements InfoWindowLongClickListener {
    public InfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    protected final boolean r(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        y2.d_2 markerDelegate = y2.c_2.v(data.readStrongBinder());
        y2.l_2.b(data);
        // If the callback throws, writeNoException and return true are skipped and the exception
        // leaves r.
        onInfoWindowLongClick(markerDelegate);
        reply.writeNoException();
        return true;
    }
}
